// Stand-in for the Gensee live SDK Player: the live-class service can't be reached here, so a join is
// answered "connect failed" and a chat message "not sent".
package com.gensee.player;

import android.content.Context;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class Player {
    /** The join result code for a failed connection. */
    private static final int JOIN_CONNECT_FAILED = 8;

    private GSDocViewGx docView;
    private GSVideoView videoView;
    private OnChatListener chatListener;

    public void setGSDocViewGx(GSDocViewGx docView) {
        this.docView = docView;
    }

    public void setGSVideoView(GSVideoView videoView) {
        this.videoView = videoView;
    }

    public void setOnChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void join(Context context, InitParam param, OnPlayListener listener) {
        if (listener != null) listener.onJoin(JOIN_CONNECT_FAILED);
    }

    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        if (ret != null) ret.onTaskRet(false, -1, "unavailable");
    }

    public void leave() {
    }

    public void release(Context context) {
    }
}
