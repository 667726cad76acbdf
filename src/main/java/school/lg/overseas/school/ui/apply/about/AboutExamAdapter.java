/*
 * Fills each exam-article row with the item's name and its view count followed by a fixed suffix.
 * For example, a count of 12 shows as "12浏览".
 */
package school.lg.overseas.school.ui.apply.about;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;

public class AboutExamAdapter extends BaseQuickAdapter<AbroadBean, BaseViewHolder> {
    public AboutExamAdapter() {
        super(R.layout.item_about_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadBean item) {
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_num, String.format("%s浏览", item.getViewCount()));
    }
}
