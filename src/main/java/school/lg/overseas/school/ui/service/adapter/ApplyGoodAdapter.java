/*
 * Binds each ServiceBannerBean to an item_apply_good row, setting the icon and two texts. The list
 * given to the constructor becomes the adapter's data.
 */
package school.lg.overseas.school.ui.service.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ServiceBannerBean;

/**
 * The selling-point cards of an application service: icon, title and text.
 */
public class ApplyGoodAdapter extends BaseQuickAdapter<ServiceBannerBean, BaseViewHolder> {

    public ApplyGoodAdapter(List<ServiceBannerBean> data) {
        super(R.layout.item_apply_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBannerBean item) {
        // The icon is a local resource id, set directly rather than loaded from a url.
        helper.setImageResource(R.id.ivApplyGood, item.getImgResId());
        helper.setText(R.id.tvApplyGoodTitle, item.getTitle());
        helper.setText(R.id.tvApplyGoodContent, item.getContent());
    }
}
