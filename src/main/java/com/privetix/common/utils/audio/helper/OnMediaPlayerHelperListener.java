/*
 * Callbacks through which MediaPlayerHelp reports preparation, playback changes and errors for a
 * path.
 */
package com.privetix.common.utils.audio.helper;

/**
 * 音频播放监听器
 */
public interface OnMediaPlayerHelperListener {
    void onPrepared(int duration);

    void onStart();

    void onError(String path);

    void onComplete();

    void onPause();

    void onResume();

    void onStop();
}
