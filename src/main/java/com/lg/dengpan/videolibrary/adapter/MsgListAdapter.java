package com.lg.dengpan.videolibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lg.dengpan.videolibrary.R;
import com.lg.dengpan.videolibrary.bean.MsgData;
import com.privetix.common.utils.TimeUtil;

/**
 * Chat list of the live cast: nickname, content and time of each message.
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgData, BaseViewHolder> {

    public MsgListAdapter() {
        super(R.layout.video_item_chat_list_view, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgData item) {
        helper.setText(R.id.tv_nick_name, item.getNickName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, TimeUtil.longToString(item.getTime(), TimeUtil.YYYY_MM_DD_HH_MM_SS));
    }
}
