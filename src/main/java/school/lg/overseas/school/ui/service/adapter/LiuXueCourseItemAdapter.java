/*
 * Fills a study-abroad course row with title, price, subtitle and an image loaded under a fixed
 * site prefix.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyAllBean;
import school.lg.overseas.school.utils.GlideUtil;

public class LiuXueCourseItemAdapter extends BaseQuickAdapter<ApplyAllBean, BaseViewHolder> {


    public LiuXueCourseItemAdapter() {
        super(R.layout.item_service_course_match_liu_xue);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAllBean item) {
        helper.setText(R.id.tvApplyTitle, item.getName());
        // The currency sign is followed by getPrice, or by getScore when the price is empty.
        helper.setText(R.id.tvApplyViews, "￥" + (TextUtils.isEmpty(item.getPrice()) ? item.getScore() : item.getPrice()));
        // getTitle is written into the view whose id reads as a price.
        helper.setText(R.id.tvApplyPrcie, item.getTitle());

        ImageView ivImage = helper.getView(R.id.ivApplyImage);
        GlideUtil.load("https://study.apply-site.example/" + item.getImage(), ivImage);
    }
}
