/*
 * Row adapter that writes each ApplyChildData's name into R.id.name; ApplyGuideParentAdapter
 * creates one of these for every group row it binds.
 */
package school.lg.overseas.school.ui.found.community.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ApplyChildData;

public class ApplyGuideChildAdapter extends BaseQuickAdapter<ApplyChildData, BaseViewHolder> {


    public ApplyGuideChildAdapter(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyChildData item) {
        helper.setText(R.id.name,item.getName());
    }
}
