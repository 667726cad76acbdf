/*
 * Binds LittleData items to item_recent_activity rows. Each row gets a title, a cover image, and a
 * status label and action label chosen by showType.
 */
package school.lg.overseas.school.ui.found.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.utils.GlideUtil;

public class RecentActivitiesItemAdapter extends BaseQuickAdapter<LittleData, BaseViewHolder> {
    public RecentActivitiesItemAdapter() {
        super(R.layout.item_recent_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleData item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageView imageView = helper.getView(R.id.iv_course);
        // The image field is a relative path joined to a fixed site prefix.
        GlideUtil.load("https://www.school.example/" + item.getImage(), imageView);
        TextView textView = helper.getView(R.id.itemState);
        // Only showType 2 counts as ongoing: accent colour, "进行中" and a "查看详情" action. Any other
        // value, including unexpected ones, shows a grey "已结束" with a "资料领取" action.
        if (item.getShowType() != 2) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_999999));
            // Both branches clear the selected state, so a recycled view never keeps a selected
            // look.
            textView.setSelected(false);
            textView.setText("已结束");
            helper.setText(R.id.tv_see_detail,"资料领取");
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            textView.setSelected(false);
            textView.setText("进行中");
            helper.setText(R.id.tv_see_detail,"查看详情");
        }
    }
}
