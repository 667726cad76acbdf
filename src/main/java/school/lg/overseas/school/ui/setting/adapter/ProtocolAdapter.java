/*
 * Binds a ProtocolBean's title and content to item_protocol_layout, and shows the content view
 * only when the content is not empty.
 */
package school.lg.overseas.school.ui.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.setting.bean.ProtocolBean;

/**
 * One privacy entry: its title, and under it the description when it has one.
 */
public class ProtocolAdapter extends BaseQuickAdapter<ProtocolBean, BaseViewHolder> {

    public ProtocolAdapter() {
        super(R.layout.item_protocol_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The boolean is visibility, so a null or empty content hides the view instead of leaving
        // a blank line.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
    }
}
