/*
 * Binds system messages and push notifications into one row layout, choosing fields by item type.
 * It checks the concrete class before casting, so an item whose type and class do not match leaves
 * the row's text as it was.
 */
package school.lg.overseas.school.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.push.PushData;
import school.lg.overseas.school.utils.TimeUtils;

public class NewMsgAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public NewMsgAdapter() {
        super(R.layout.item_new_msg_layout_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                if (item instanceof SystemMessageBean) {
                    SystemMessageBean bean = (SystemMessageBean) item;
                    helper.setText(R.id.content, bean.getNews());
                    // System message times are read as seconds and multiplied by 1000, so
                    // 1600000000 becomes 1600000000000 ms. The string must hold a number, because
                    // Long.parseLong throws on anything else.
                    helper.setText(R.id.time, TimeUtils.formatDate(Long.parseLong(bean.getCreateTime()) * 1000l, TimeUtils.YYYY_MM_dd));
                }
                break;
            case 1:
                if (item instanceof PushData) {
                    PushData data = (PushData) item;
                    helper.setText(R.id.content, data.getTitle());
                    // Push receive times are parsed as milliseconds already, so no scaling is
                    // applied.
                    helper.setText(R.id.time, TimeUtils.formatDate(Long.parseLong(data.getRecevieTime()), TimeUtils.YYYY_MM_dd));
                }
                break;

            default:
                break;
        }

    }
}
