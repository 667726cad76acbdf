/*
 * Binds locally stored push messages into list rows. Each row shows a fixed sender name, the
 * message title and its receive date, plus an unread marker shown only while the status is 1. The
 * receive time is formatted without scaling, whereas SystemMessageAdapter multiplies its time by
 * 1000 first.
 */
package school.lg.overseas.school.ui.personal.message;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.push.PushData;
import school.lg.overseas.school.utils.TimeUtils;

public class PushMessageAdapter extends BaseQuickAdapter<PushData, BaseViewHolder> {

    public PushMessageAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, PushData item) {
        helper.setText(R.id.tv_name, "申友留学");
        helper.setText(R.id.tv_content, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.formatDate(Long.parseLong(item.getRecevieTime()), TimeUtils.YYYY_MM_dd));
        // The status is turned into a string before comparing, so this works whatever numeric type
        // getStatus returns. PushMessageFragment changes the status to 3 when a message is opened,
        // which hides the marker on the next redraw.
        if (TextUtils.equals("" + item.getStatus(), "1")) {
            helper.setVisible(R.id.ivState, true);
        } else {
            helper.setVisible(R.id.ivState, false);
        }
    }

}
