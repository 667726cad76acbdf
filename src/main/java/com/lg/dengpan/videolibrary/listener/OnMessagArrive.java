package com.lg.dengpan.videolibrary.listener;

import com.lg.dengpan.videolibrary.bean.MsgData;

/**
 * A chat message of the live cast has arrived (sent or received).
 */
public interface OnMessagArrive {
    void onMessageArrive(MsgData data);
}
