/*
 * Binds server system messages into the same row layout as push messages: a fixed sender name, the
 * news text, the creation date, and an unread marker shown when the status string is "1". The
 * creation time is parsed as a number of seconds and multiplied by 1000 before formatting. For
 * example, "1500000000" becomes 1500000000000 milliseconds.
 */
package school.lg.overseas.school.ui.personal.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.message.SystemMessageBean;
import school.lg.overseas.school.utils.TimeUtils;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean item) {
        helper.setText(R.id.tv_name, "申友留学");
        helper.setText(R.id.tv_content, item.getNews());
        // Long.parseLong throws on an empty or non-numeric createTime, which would fail this row's
        // binding.
        helper.setText(R.id.tv_time, TimeUtils.formatDate(Long.parseLong(item.getCreateTime()) * 1000, TimeUtils.YYYY_MM_dd));
        // TextUtils.equals accepts null, so a missing status simply hides the marker.
        if (TextUtils.equals(item.getStatus(), "1")) {
            helper.setVisible(R.id.ivState, true);
        } else {
            helper.setVisible(R.id.ivState, false);
        }
    }

}
