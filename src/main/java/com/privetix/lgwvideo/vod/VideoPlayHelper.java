/*
 * Wraps an LGWVideoView with the setup and lifecycle calls a page needs. The constructor
 * configures the icons, the Exo2-based play manager, the back button and fullscreen handling;
 * later calls pass the address list, the listener and pause, release or seek commands straight to
 * the view. Every public method except setDataSource returns quietly when the view is null.
 */
package com.privetix.lgwvideo.vod;

import android.app.Activity;
import android.view.View;

import com.privetix.lgwvideo.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoPlayHelper {
    private final String TAG = "VideoPlayHelper";

    private LGWVideoView ijkVideoView;
    /**
     * The hosting page: the back button finishes it, and fullscreen switching and rotation are
     * done against it.
     */
    public Activity activity;


    public VideoPlayHelper(LGWVideoView ijkVideoView, Activity activity) {
        this.ijkVideoView = ijkVideoView;
        this.activity = activity;
        init();
    }

    /**
     * 信息回调
     *
     * @param lgwPlayListener
     */
    public void setLgwPlayListener(LgwPlayListener lgwPlayListener) {
        if (ijkVideoView != null) {
            ijkVideoView.setmLgwPlayChatListener(lgwPlayListener);
        }
    }

    /**
     * 初始化播放器
     */
    private void init() {
        if (ijkVideoView == null) {
            return;
        }
        //设置全屏和缩小的图标
        ijkVideoView.setEnlargeImageRes(R.drawable.ic_icon_video_full_screen);
        ijkVideoView.setShrinkImageRes(R.drawable.ic_icon_video_small_screen);
        // This is a static call, so the choice is not tied to this one view.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ijkVideoView.setShowFullAnimation(true);//是否开启全屏动画
        //返回键设置
        ijkVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // 横竖屏切换
        final OrientationUtils orientationUtils = new OrientationUtils(activity, ijkVideoView);
        // Automatic rotation is turned off, so orientation changes only through the fullscreen
        // button and the exit-fullscreen listener below.
        orientationUtils.setEnable(false);// 设置手动切换横竖屏
        ijkVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates the screen first, then moves the player into a fullscreen window.
                orientationUtils.resolveByClick();
                ijkVideoView.startWindowFullscreen(activity, false, true);

            }
        });

        //退出全屏
        ijkVideoView.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exiting fullscreen undoes both steps: the screen rotates back to portrait, then
                // the fullscreen window is removed from the activity.
                orientationUtils.backToProtVideo();
                GSYVideoManager.backFromWindowFull(activity);

            }
        });
    }

    /**
     * 播放url地址初始化
     *
     * @param sdkList  url 集 合多个不同清晰度视频地址
     * @param playIndex 播放清晰度的地址脚标 --url
     * @param uid      用户的uid
     */
    public void setDataSource(List<String> sdkList, int playIndex, int uid) {
        // Unlike the other methods, this one does not check the view for null, so the view passed
        // to the constructor must exist.
        ijkVideoView.setInitData(sdkList, playIndex, uid);
    }

    public void onPlayPause() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.onVideoPause();
    }


    public void onPlayRelease() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.release();

    }

    public void seekTo(long playCurrentPosition) {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.seekTo(playCurrentPosition);

    }

    /**
     * Does the same as onPlayPause.
     */
    public void onPlayVideoPause() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.onVideoPause();
    }
}
