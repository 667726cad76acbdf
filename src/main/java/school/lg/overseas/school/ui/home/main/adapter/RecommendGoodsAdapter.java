/*
 * Shows recommended goods with a title and an image. Tapping a row opens the goods detail screen
 * for that item's id.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomeGoodsBean;
import school.lg.overseas.school.ui.other.GoodsDetailActivity;
import school.lg.overseas.school.utils.GlideUtil;

public class RecommendGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean, BaseViewHolder> {

    public RecommendGoodsAdapter() {
        super(R.layout.item_recommend_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeGoodsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        String image = item.getImage();
        // relative image paths are served from the main site
        if (!image.startsWith("http")) image = "https://www.abroad-study.example" + image;
        GlideUtil.load(image, helper.getView(R.id.iv_img));
        // The listener captures the final item, so a tap opens the bean bound at this bind.
        // Rebinding the holder replaces the listener.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(mContext, item.getId());
            }
        });

    }
}
