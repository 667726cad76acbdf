/*
 * LGWVideoView uses this callback to report the chat messages due at the current position and the
 * position itself.
 */
package com.privetix.lgwvideo.vod;

import com.privetix.lgwvideo.bean.VideoChatData;

import java.util.List;

public interface LgwPlayListener {

    /**
     * 根据播放时间更新聊天信息
     *
     * @param chatMessages
     */
    void onPlayChatMessage(List<VideoChatData> chatMessages);

    /**
     * 播放进度
     */
    void onProgress(int progress);
}
