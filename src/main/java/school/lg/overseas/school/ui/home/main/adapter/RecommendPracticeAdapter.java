/*
 * Binds practice entries into whatever layout the caller passes in, and FieldWorkAdapter uses it
 * with item_recommend_practice_2. That layout must contain tv_title, iv_img and ll_item, because
 * convert looks up all three.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.utils.GlideUtil;

public class RecommendPracticeAdapter extends BaseQuickAdapter<HomBaseBean.PracticeBean, BaseViewHolder> {

    /**
     * Taking the layout id as a parameter lets the same binding logic serve several card layouts
     * that share these view ids.
     */
    public RecommendPracticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomBaseBean.PracticeBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        String image = item.getImage();
        // relative image paths are served from the study-abroad site
        if (!image.startsWith("http")) image = "https://news.abroad-study.example" + image;
        // short_defult is passed to GlideUtil as the third argument.
        GlideUtil.load(image, helper.getView(R.id.iv_img), R.mipmap.short_defult);
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the article page with the item's id.
                AbroadInformationDetailActivity.start(mContext, item.getId());
            }
        });
    }

}
