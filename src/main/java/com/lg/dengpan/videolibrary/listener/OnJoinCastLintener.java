package com.lg.dengpan.videolibrary.listener;

/**
 * Result of joining a live cast.
 */
public interface OnJoinCastLintener {
    void onJoinSuccess();

    void onJoinError(String msg);
}
