/*
 * Binds home icon tiles from IconBean items; each tile shows its title and an image loaded from
 * the item's URL, with the item's icon resource id also passed to the load helper.
 */
package school.lg.overseas.school.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.center.IconBean;
import school.lg.overseas.school.utils.GlideUtil;

public class NewHomeIconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {

    public NewHomeIconAdapter() {
        super(R.layout.item_home_center_rv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        GlideUtil.load(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_tab), item.getIconId());
        helper.setText(R.id.tv_tab, item.getTitle());
    }
}
