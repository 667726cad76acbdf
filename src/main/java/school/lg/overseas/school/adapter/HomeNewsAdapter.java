/*
 * Binds news rows with an image from a fixed host prefix, a title, a reader count and a category
 * tab.
 */
package school.lg.overseas.school.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.utils.GlideUtil;

public class HomeNewsAdapter extends BaseQuickAdapter<AbroadBean, BaseViewHolder> {

    public HomeNewsAdapter() {
        super(R.layout.item_home_news_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadBean item) {
        GlideUtil.load("https://www.school-app.example/" + item.getImage(), (ImageView) helper.getView(R.id.roundIv));
        // TextUtils.isEmpty treats null and empty the same, so a missing title falls back to the
        // item's name. A view count of 35 shows as 35 followed by the reading suffix.
        helper.setText(R.id.titleTv, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
        helper.setText(R.id.viewCountTv, item.getViewCount() + "人阅读");
        helper.setText(R.id.tabTv, item.getCatName());
    }
}
