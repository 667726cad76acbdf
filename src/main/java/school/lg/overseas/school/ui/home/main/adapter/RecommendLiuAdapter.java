/*
 * Multi-type list of community articles in which type 1 uses the large card layout and type 2 the
 * compact one. Both types are filled by the same convert, so both layouts must contain the same
 * view ids. Each row shows the article's name, or its title when the name is empty, followed by
 * the view count with the date and a host-prefixed image. Tapping a row opens the article detail
 * screen by id.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomeLiuMultiBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity;
import school.lg.overseas.school.utils.GlideUtil;

public class RecommendLiuAdapter extends BaseMultiItemQuickAdapter<HomeLiuMultiBean, BaseViewHolder> {

    public RecommendLiuAdapter(List<HomeLiuMultiBean> data) {
        super(data);
        // Type numbers are matched against the item type that each HomeLiuMultiBean reports.
        addItemType(1, R.layout.item_community_large);
        addItemType(2, R.layout.item_community_p);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeLiuMultiBean item) {
        AbroadBean abroadBeans = item.getAbroadBeans();
        helper.setText(R.id.tv_content, TextUtils.isEmpty(abroadBeans.getName()) ?
                abroadBeans.getTitle() : abroadBeans.getName());
        // keep only the date part of the creation time
        String createTime = abroadBeans.getCreateTime().replace(" ", "&");
        String[] split = createTime.split("&");
        // An empty createTime splits into a single empty string, so the shown date stays empty.
        if (createTime.length() > 0) {
            createTime = split[0];
        }
        // Shows the view count, the Chinese word for "reads", two tabs and then the date.
        helper.setText(R.id.tv_num, String.format("%s阅读\t\t%s", abroadBeans.getViewCount(), createTime));
        // The host is prepended to the image path without any check for an absolute URL. ic_tip_bg
        // is passed as the third argument to GlideUtil.
        GlideUtil.load("https://www.abroad-study.example" + abroadBeans.getImage(), helper.getView(R.id.iv_image), R.mipmap.ic_tip_bg);
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again from the captured item at tap time, so the id comes from
                // the item bound to this row.
                AbroadBean abroadBeans = item.getAbroadBeans();
                AbroadInformationDetailActivity.start(mContext, abroadBeans.getId());
            }
        });
    }
}
