/*
 * Shows ranked schools with the school name, an image with short_defult passed to GlideUtil, and a
 * description converted from HTML by HtmlUtil.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.RankingModel;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.HtmlUtil;

public class SchoolRankAdapter extends BaseQuickAdapter<RankingModel, BaseViewHolder> {

    public SchoolRankAdapter() {
        super(R.layout.item_school_rank);

    }

    @Override
    protected void convert(BaseViewHolder helper, final RankingModel item) {

        // only the first item shows the background
        View viewBg = helper.getView(R.id.view_bg);
        // The check runs on every bind against the layout position. Both branches set the
        // visibility, so a recycled holder never keeps the background from row 0.
        if (helper.getLayoutPosition() == 0) {
            viewBg.setVisibility(View.VISIBLE);
        } else {
            viewBg.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_school_cn_name, item.getName());
        GlideUtil.load(item.getIamge(), helper.getView(R.id.iv_rank_school), R.mipmap.short_defult);
        // The description is HTML markup, so it goes through HtmlUtil.fromHtml before being shown.
        helper.setText(R.id.tv_school_en_name, HtmlUtil.fromHtml(item.getDescription()));
    }
}
