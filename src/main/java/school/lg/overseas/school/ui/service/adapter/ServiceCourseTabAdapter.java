/*
 * Binds each tag string to tvTab in item_service_course_tab. The constructor sets only the layout,
 * so the tags are supplied later through the adapter's data methods.
 */
package school.lg.overseas.school.ui.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

/**
 * One chip per course tag, in a horizontal strip.
 */
public class ServiceCourseTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceCourseTabAdapter() {
        super(R.layout.item_service_course_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTab, item);
    }
}
