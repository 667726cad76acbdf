/*
 * Shows one card per MajorData with its name, its title wrapped in parentheses and its
 * introduction text. For example, a title of "Finance" is shown as "(Finance)".
 */
package school.lg.overseas.school.ui.home.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.MajorData;

public class MajorAnalysisAdapter extends BaseQuickAdapter<MajorData, BaseViewHolder> {

    public MajorAnalysisAdapter() {
        super(R.layout.item_major_analysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorData item) {
        helper.setText(R.id.tv_cn_name, item.getName());
        helper
                .setText(R.id.tv_en_name, String.format("(%s)", item.getTitle()));
        helper.setText(R.id.tv_content, item.getIntroduce());
    }
}
