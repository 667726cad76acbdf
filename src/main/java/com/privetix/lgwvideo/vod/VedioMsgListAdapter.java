/*
 * Binds each chat message of a video to one row of a list, showing the sender's name, the text and
 * the creation time formatted as year-month-day hour:minute:second.
 */
package com.privetix.lgwvideo.vod;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.StringUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.bean.VideoChatData;

public class VedioMsgListAdapter extends BaseQuickAdapter<VideoChatData, BaseViewHolder> {

    public VedioMsgListAdapter() {
        super(R.layout.video_item_chat_list_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatData item) {
        String nickname = item.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            // A nickname like "a__b" is shown as "b"; with no double underscore, or nothing after
            // it (as in "a__"), the nickname is shown unchanged.
            if (nickname.contains("__")) {
                String[] stringArr = nickname.split("__");
                if (stringArr.length > 1)
                    nickname = stringArr[1];
            }
        }
        helper.setText(R.id.tv_nick_name, nickname);
        helper.setText(R.id.tv_content, item.getContent());

        Log.i("===VideoViewTime", item.getCreateTime());
        // The creation time arrives as a string and is turned into a long before formatting.
        long longTime = StringUtil.StringToLong(item.getCreateTime());
        helper.setText(R.id.tv_time, TimeUtil.longToString(longTime, TimeUtil.YYYY_MM_DD_HH_MM_SS));

    }
}
