/*
 * Lists GoodsDetail entries. Each row shows the item's name and an image loaded by URL through
 * GlideUtil, and no click handling or fallback image is set here.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.GoodsDetail;
import school.lg.overseas.school.utils.GlideUtil;

public class MallAdapter extends BaseQuickAdapter<GoodsDetail, BaseViewHolder> {

    public MallAdapter() {
        super(R.layout.item_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetail item) {
        helper.setText(R.id.tv_name, item.getName());
        GlideUtil.load(item.getImage(), helper.getView(R.id.iv_image));
    }

}
