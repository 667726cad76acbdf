/*
 * Wraps a VideoView and forwards playback, seeking, visibility, SDK key and catching-listener
 * calls to it unchanged. Subclasses supply hideTitleBar and showTitleBar, which the full-screen
 * and small-screen switches call before resizing the view. init must run first, since every other
 * method uses the VideoView it stores.
 */
package com.lg.dengpan.videolibrary.helper;

import android.content.res.Configuration;
import android.view.View;

import com.lg.dengpan.videolibrary.listener.OnVideoCatching;
import com.lg.dengpan.videolibrary.view.VideoView;

/**
 * @info 播放控制类
 */

public abstract class VideoViewHelper {
    private VideoView videoView;
    private boolean isShowTitleView;
    private OnVideoCatching onVideoCatching;

    /**
     * 初始化，必须要在setSdk()方法之前进行调用
     *
     * @param isShowTitleView 是否显示标题
     */
    public void init(VideoView videoView, boolean isShowTitleView) {
        // Must be called before any other method; the title visibility is applied to the view at
        // once.
        this.videoView = videoView;
        this.isShowTitleView = isShowTitleView;
        setTitleViewVisible(isShowTitleView);
    }

    /**
     * 设置标题visbile
     */
    private void setTitleViewVisible(boolean visible) {
        videoView.setTitleViewVisible(visible);
    }

    public void setTitle(String title) {
        videoView.setTitle(title);
    }

    public abstract void hideTitleBar();

    public abstract void showTitleBar();

    /**
     * 判断控制栏是否锁定
     */
    public boolean isLock() {
        return videoView.isLock();
    }

    /**
     * 设置全屏
     */
    public void setFullScreen() {
        // The title bar is hidden before the view resizes; setSmallScreen shows it first in the
        // same way.
        hideTitleBar();
        videoView.setFullScreen();
    }

    /**
     * 设置小屏幕
     */
    public void setSmallScreen() {
        showTitleBar();
        videoView.setSmallScreen();
    }

    public void toggleVideoHeader() {
        videoView.toggleVideoView();
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    /**
     * 切换屏幕方向
     */
    public void toggleScreem(Configuration newConfig) {
        // A null configuration is ignored; portrait shrinks the view, while landscape or any other
        // orientation value goes full screen.
        if (newConfig == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setSmallScreen();
        } else {
            setFullScreen();
        }
    }

    public void play() {
        videoView.play();
    }

    public void play(String sessionId) {
        videoView.play(sessionId);
    }

    /**
     * must invoke onDestory method
     */
    public void release() {
        videoView.release();
    }

    public void stop() {
        videoView.stop();
    }


    public void resume() {
        videoView.resume();
    }

    public void pause() {
        videoView.pause();
    }

    public void showVideoView() {
        videoView.setVisibility(View.VISIBLE);
    }

    public void setSdk(String appKey) {
        videoView.setSdk(appKey);
    }

    public void setSdk(String appKey, String sdkKey) {
        videoView.setSdk(appKey, sdkKey);
    }

    public void setOnVideoCatching(OnVideoCatching onVideoCatching) {
        // The listener is handed straight to the VideoView; the onVideoCatching field is not
        // written here.
        videoView.setOnVideoCatching(onVideoCatching);
    }

}
