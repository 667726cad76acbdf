/*
 * Second admission step: a multi-select list of condition labels taken from
 * EvaluationDataUtil.getAplyConditionsData. Each tap toggles that label in the adapter's
 * selection. getParam requires at least one selected label and stores the selection as the bean's
 * admission work experience. getAdmissionEvaluationParam later maps that list to "1" flags.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.utils.MyToastUtils;

public class AdmissionView2 extends RelativeLayout {

    private Context mContext;
    private AdmissionView2Adapter mAdapter;
    private BackgroundEvaluationParam param;
    private RecyclerView rv_list;

    public AdmissionView2(Context context) {
        this(context,null);
    }

    public AdmissionView2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AdmissionView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_addmission_two,this);
        findView(view);
    }

    private void findView(View view) {
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setHasFixedSize(true);

        mAdapter = new AdmissionView2Adapter(R.layout.fragment_addmission_two_item, EvaluationDataUtil.getAplyConditionsData());
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap toggles the label, then a full refresh runs convert on every visible row
                // so each check mark matches the selection.
                mAdapter.setSelectItem(position);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Must be called before getParam, which writes into this bean without a null check.
     */
    public void setParam(BackgroundEvaluationParam param) {
        this.param = param;
    }

    public BackgroundEvaluationParam getParam(){
        // An empty selection shows a toast and returns null, and the bean is left unchanged.
        if (mAdapter.getSelect().size()==0){
            MyToastUtils.showNormalToast(mContext,"\u8bf7\u8f93\u9009\u62e9\u4e13\u4e1a");
            return null;
        }
        // Hands over the adapter's own list, so later toggles also change what the bean holds.
        param.setAdmissionWorkExp(mAdapter.getSelect());
        return param;
    }
}
