/*
 * Binds each SearchSchoolBean to a list row by putting its name into the tv_school_name text view;
 * there is no selection state or click handling here.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.SearchSchoolBean;

public class SelectSearchSchoolAdapter extends BaseQuickAdapter<SearchSchoolBean, BaseViewHolder> {
    public SelectSearchSchoolAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolBean bean) {
        helper.setText(R.id.tv_school_name, bean.getName());
    }
}
