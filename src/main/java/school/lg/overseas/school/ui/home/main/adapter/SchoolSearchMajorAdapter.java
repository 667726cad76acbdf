/*
 * Shows each major as a single text line in the horizontal list nested inside a school search row.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.SearchSchoolLitle;

public class SchoolSearchMajorAdapter extends BaseQuickAdapter<SearchSchoolLitle, BaseViewHolder> {

    public SchoolSearchMajorAdapter() {
        super(R.layout.item_little_school_major);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSchoolLitle item) {
        helper.setText(R.id.tv_major, item.getName());
    }
}
