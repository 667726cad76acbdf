/*
 * Gives a default player listener that logs the prepare, start and error callbacks and does
 * nothing for the other events.
 */
package com.privetix.common.utils.audio.helper;

import com.privetix.common.utils.LogUtil;

/**
 * 默认播放监听器
 *
 */

public class DefaultPlayerListener implements OnMediaPlayerHelperListener {
    @Override
    public void onPrepared(int duration) {
        LogUtil.logI(getClass().getSimpleName(), "播放准备完毕" + duration);
    }

    @Override
    public void onStart() {
        LogUtil.logI(getClass().getSimpleName(), "播放开始了");
    }

    @Override
    public void onError(String path) {
        LogUtil.logE(getClass().getSimpleName(), "播放失败了" + path);
    }

    /**
     * Left empty, so completion, pause, resume and stop do nothing unless a subclass overrides
     * them.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }
}
