/*
 * Compound layout holding four stacked RecyclerViews of background-experience rows, each driven by
 * its own BackgroundView4ItemAdapter_2. The first list runs in work mode and the other three are
 * free-text lists. Add buttons append blank rows seeded from EvaluationDataUtil, and delete
 * buttons toggle each list's delete mode. Callers hand in a BackgroundEvaluationParam through
 * setParam before calling getParam. getParam reads the rows entered so far back into that object's
 * work, project, study-abroad and public-welfare lists.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackViewChildBean;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;

public class BackgroundView4_2 extends RelativeLayout implements View.OnClickListener {

    /**
     * Lists 1 to 4 hold the work, project, study-abroad and public-welfare rows, in the same order
     * as the getParam setters they feed.
     */
    private RecyclerView recycler_view_1;
    private RecyclerView recycler_view_2;
    private RecyclerView recycler_view_3;
    private RecyclerView recycler_view_4;


    private BackgroundView4ItemAdapter_2 adapter_1;
    private BackgroundView4ItemAdapter_2 adapter_2;
    private BackgroundView4ItemAdapter_2 adapter_3;
    private BackgroundView4ItemAdapter_2 adapter_4;

    private TextView tvAdd1,tvAdd2,tvAdd3,tvAdd4;
    private TextView tvDelete1,tvDelete2,tvDelete3,tvDelete4;

    /**
     * Supplied by setParam and filled in place by getParam. getParam dereferences it, so it is
     * null until setParam has been called.
     */
    private BackgroundEvaluationParam param;

    public BackgroundView4_2(Context context) {
        this(context,null);
    }

    public BackgroundView4_2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BackgroundView4_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout directly. findView then has to run
        // before the setRecycler_view steps, because they use the fields it assigns.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_evaluation_four_2, this);
        findView(rootView);
        setRecycler_view_1();
        setRecycler_view_2();
        setRecycler_view_3();
        setRecycler_view_4();
    }

    private void setRecycler_view_1() {
        recycler_view_1.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the first list runs its adapter in work mode, so only its rows carry a company name
        // and a company-type code.
        adapter_1 = new BackgroundView4ItemAdapter_2(true);
        recycler_view_1.setAdapter(adapter_1);
        // Nested scrolling is turned off so the list scrolls together with its parent rather than
        // on its own.
        recycler_view_1.setNestedScrollingEnabled(false);
        // Each list starts with one blank row carrying the hint for its section.
        adapter_1.setNewData(EvaluationDataUtil.getBackgroundExpData1());
    }

    private void setRecycler_view_2() {
        recycler_view_2.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_2 = new BackgroundView4ItemAdapter_2(false);
        recycler_view_2.setNestedScrollingEnabled(false);
        recycler_view_2.setAdapter(adapter_2);
        adapter_2.setNewData(EvaluationDataUtil.getBackgroundExpData2());
    }

    private void setRecycler_view_3() {
        recycler_view_3.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_3 = new BackgroundView4ItemAdapter_2(false);
        recycler_view_3.setNestedScrollingEnabled(false);
        recycler_view_3.setAdapter(adapter_3);
        adapter_3.setNewData(EvaluationDataUtil.getBackgroundExpData3());
    }

    private void setRecycler_view_4() {
        recycler_view_4.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter_4 = new BackgroundView4ItemAdapter_2(false);
        recycler_view_4.setAdapter(adapter_4);
        recycler_view_4.setNestedScrollingEnabled(false);
        adapter_4.setNewData(EvaluationDataUtil.getBackgroundExpData4());
    }

    private void findView(View view) {
        recycler_view_1 = view.findViewById(R.id.rv_item_1);
        recycler_view_2 = view.findViewById(R.id.rv_item_2);
        recycler_view_3 = view.findViewById(R.id.rv_item_3);
        recycler_view_4 = view.findViewById(R.id.rv_item_4);

        tvAdd1 = view.findViewById(R.id.tv_add_1);
        tvAdd2 = view.findViewById(R.id.tv_add_2);
        tvAdd3 = view.findViewById(R.id.tv_add_3);
        tvAdd4 = view.findViewById(R.id.tv_add_4);

        tvDelete1 = view.findViewById(R.id.tv_delete_1);
        tvDelete2 = view.findViewById(R.id.tv_delete_2);
        tvDelete3 = view.findViewById(R.id.tv_delete_3);
        tvDelete4 = view.findViewById(R.id.tv_delete_4);

        tvAdd1.setOnClickListener(this);
        tvAdd2.setOnClickListener(this);
        tvAdd3.setOnClickListener(this);
        tvAdd4.setOnClickListener(this);

        // All eight buttons share this view's onClick, which dispatches by view id.
        tvDelete4.setOnClickListener(this);
        tvDelete3.setOnClickListener(this);
        tvDelete2.setOnClickListener(this);
        tvDelete1.setOnClickListener(this);

    }

    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    /**
     * Rebuilds all four lists from the adapters' current data on each call and replaces the
     * matching lists on param. Rows whose experience is empty are skipped. For example, work rows
     * with experiences "2" and "" and a typed company name give a single WorkExperienceBean(2,
     * name).
     */
    public BackgroundEvaluationParam getParam() {
        List<BackgroundEvaluationParam.WorkExperienceBean> list = new ArrayList<>();
        for (BackViewChildBean bean : adapter_1.getData()){
            if (!TextUtils.isEmpty(bean.getExperience())){
                // Work rows hold the 1-based company-type code as text, so parseInt turns it back
                // into the number the picker stored.
                BackgroundEvaluationParam.WorkExperienceBean workExperienceBean = new BackgroundEvaluationParam.WorkExperienceBean(Integer.parseInt(bean.getExperience()),bean.getCompanyName());
                list.add(workExperienceBean);
            }
        }
        param.setWorkExperience(list);

        List<String> list_2 = new ArrayList<>();
        for (BackViewChildBean bean : adapter_2.getData()){
            if (!TextUtils.isEmpty(bean.getExperience())){
                list_2.add(bean.getExperience());
            }

        }
        // The three free-text lists pass their non-empty row texts through unchanged, in row
        // order.
        param.setProjectExperience(list_2);

        List<String> list_3 = new ArrayList<>();
        for (BackViewChildBean bean : adapter_3.getData()){
            if (!TextUtils.isEmpty(bean.getExperience())){
                list_3.add(bean.getExperience());
            }

        }
        param.setStudyAbroadExperience(list_3);

        List<String> list_4 = new ArrayList<>();
        for (BackViewChildBean bean : adapter_4.getData()){
            if (!TextUtils.isEmpty(bean.getExperience())){
                list_4.add(bean.getExperience());
            }

        }
        param.setPublicWelfareExperience(list_4);
        return param;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add_1:
                // addData appends the single blank work row from a freshly built list and leaves
                // the existing rows and their input in place.
                adapter_1.addData(EvaluationDataUtil.getBackgroundExpData1());
                break;
            case R.id.tv_add_2:
                // Unlike the other add buttons, this appends directly to the adapter's own list
                // and sets it again. That re-binds the whole list with one extra blank project
                // row.
                List<BackViewChildBean> list_2 = adapter_2.getData();
                list_2.add(new BackViewChildBean("请填写项目描述"));
                adapter_2.setNewData(list_2);
                break;
            case R.id.tv_add_3:
                adapter_3.addData(EvaluationDataUtil.getBackgroundExpData3());
                break;
            case R.id.tv_add_4:
                adapter_4.addData(EvaluationDataUtil.getBackgroundExpData4());
                break;
            case R.id.tv_delete_1:
                // Each delete button flips only its own list's delete mode. Pressing it again
                // restores the arrow icons.
                adapter_1.setCanDelete(!adapter_1.getCaDelete());
                break;
            case R.id.tv_delete_2:
                adapter_2.setCanDelete(!adapter_2.getCaDelete());
                break;
            case R.id.tv_delete_3:
                adapter_3.setCanDelete(!adapter_3.getCaDelete());
                break;
            case R.id.tv_delete_4:
                adapter_4.setCanDelete(!adapter_4.getCaDelete());
                break;
        }
    }
}
