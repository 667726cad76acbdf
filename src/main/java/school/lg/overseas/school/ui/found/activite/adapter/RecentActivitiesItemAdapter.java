/*
 * Fills one list row per LittleData activity with its title, start time, a length or details
 * prompt, view count and a cover image loaded through GlideUtil.
 */
package school.lg.overseas.school.ui.found.activite.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.utils.GlideUtil;

public class RecentActivitiesItemAdapter extends BaseQuickAdapter<LittleData, BaseViewHolder> {
    public RecentActivitiesItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleData item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, "开课时间:" + item.getTime());
        // TextUtils.isEmpty treats both null and an empty string as no score, so those rows show
        // the fixed details prompt instead of a length; otherwise the score value is shown as the
        // length.
        helper.setText(R.id.tv_time_length, TextUtils.isEmpty(item.getScore()) ? "查看详情" : "时长:" + item.getScore());
        helper.setText(R.id.tv_see_num, item.getViewCount());
        GlideUtil.load("https://www.school-app.example/" + item.getImage(), (ImageView) helper.getView(R.id.iv_course));
    }
}
