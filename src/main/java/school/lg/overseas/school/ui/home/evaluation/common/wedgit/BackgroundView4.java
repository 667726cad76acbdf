/*
 * Shows the background-experience groups from EvaluationDataUtil.getBackgroundExpData in a
 * RecyclerView and turns the rows the user filled in into lists on the shared
 * BackgroundEvaluationParam. BackgroundView4Adapter draws one card per group and
 * BackgroundView4ItemAdapter writes each row's input into its bean, so getParam only reads data
 * already entered. setParam must be called before getParam, which writes into that object and
 * returns it.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackViewChildBean;
import school.lg.overseas.school.bean.home.evaluation.BackViewParam;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;

public class BackgroundView4 extends RelativeLayout {
    private RecyclerView recycler_view;
    private BackgroundView4Adapter adapter;
    private BackgroundEvaluationParam param;


    public BackgroundView4(Context context) {
        this(context, null);
    }

    public BackgroundView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_evaluation_four, this);
        findView(view);
    }

    private void findView(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_view.setHasFixedSize(true);
        adapter = new BackgroundView4Adapter();
        recycler_view.setAdapter(adapter);
        // The order of this data gives each group its meaning in getParam: index 0 is read as work
        // experience, 1 as projects, 2 as study abroad and 3 as public welfare, so the list needs
        // at least four entries.
        adapter.setNewData(EvaluationDataUtil.getBackgroundExpData());
    }

    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    public BackgroundEvaluationParam getParam() {
        List<BackViewParam> data = adapter.getData();
        List<BackgroundEvaluationParam.WorkExperienceBean> workExperienceList = new ArrayList<>();
        // A group's child list stays null until BackgroundView4Adapter.convert first binds that
        // group, so an unbound group adds nothing.
        if (data.get(0).getChild() != null) {
            for (BackViewChildBean childBean :
                    data.get(0).getChild()) {
                // Rows with empty experience are skipped. Integer.parseInt needs whole-number
                // text, such as the "3" the company-type picker in BackgroundView4ItemAdapter
                // stores for the third type; any other text throws NumberFormatException.
                if (!TextUtils.isEmpty(childBean.getExperience())) {
                    workExperienceList.add(new BackgroundEvaluationParam.WorkExperienceBean(Integer.parseInt(childBean.getExperience()), childBean.getCompanyName()));
                }
            }
        }
        // Work experience is always replaced, with an empty list if no row qualified. The three
        // lists below are set only when their group has children, so otherwise any earlier value
        // is left in place.
        param.setWorkExperience(workExperienceList);
        List<String> projectList = new ArrayList<>();
        if (data.get(1).getChild() != null) {
            for (BackViewChildBean childBean : data.get(1).getChild()) {
                if (!TextUtils.isEmpty(childBean.getExperience())) {
                    projectList.add(childBean.getExperience());
                }
            }
            param.setProjectExperience(projectList);
        }
        List<String> StudyAbroadList = new ArrayList<>();
        if (data.get(2).getChild() != null) {
            for (BackViewChildBean childBean : data.get(2).getChild()) {
                if (!TextUtils.isEmpty(childBean.getExperience())) {
                    StudyAbroadList.add(childBean.getExperience());
                }
            }
            param.setStudyAbroadExperience(StudyAbroadList);
        }
        List<String> publicList = new ArrayList<>();
        if (data.get(3).getChild() != null) {
            for (BackViewChildBean childBean :
                    data.get(3).getChild()) {
                if (!TextUtils.isEmpty(childBean.getExperience())) {
                    publicList.add(childBean.getExperience());
                }
            }
            param.setPublicWelfareExperience(publicList);
        }
        return param;
    }
}
