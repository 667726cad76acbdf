/*
 * Plays one audio URL at a time through a single MediaPlayer held by a lazily created singleton.
 * setPath resets the player, routes the URL through a caching proxy and starts asynchronous
 * preparation. start, pause, resume, stop and seekTo then drive playback, and all of them except
 * seekTo report the change to the listener. While playing, a background thread samples the
 * position every 100 ms and sends it through a Handler to the progress listener.
 */
package com.privetix.common.utils.audio.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.privetix.common.common.app.Application;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.audio.HttpProxyCacheUtil;

import java.io.IOException;

/**
 * 音频播放器
 */
public class MediaPlayerHelp {
    /**
     * destory releases the player but keeps this instance, and a later setPath builds a new
     * player.
     */
    private static MediaPlayerHelp instance;
    /**
     * May be null; every callback site checks it before calling.
     */
    private OnMediaPlayerHelperListener onMeidaPlayerHelperListener;
    /**
     * Read by the Handler and by start, which launches the progress thread only when this is
     * already set.
     */
    private OnProgressListener onProgressListener;
    /**
     * 音频url
     */
    private String mPath;
    private Context mContext;
    /**
     * destory sets this to null. start and isPlaying dereference it without a check, so after
     * destory they need setPath first.
     */
    private MediaPlayer mMediaPlayer;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentTime = msg.what;
            if (onProgressListener != null) {
                onProgressListener.onProgress(currentTime);
            }
        }
    };

    /**
     * 设置播放监听器
     *
     * @param onMeidaPlayerHelperListener
     * @return
     */
    public MediaPlayerHelp setOnMediaPlayerHelperListener(OnMediaPlayerHelperListener onMeidaPlayerHelperListener) {
        this.onMeidaPlayerHelperListener = onMeidaPlayerHelperListener;
        return this;
    }

    /**
     * 设置进度监听器
     *
     * @param onProgressListener
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * Protected, so instances normally come from getInstance, which passes the application
     * context.
     */
    protected MediaPlayerHelp(Context cx) {
        mContext = cx;
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * 获取唯一实例
     *
     * @return
     */
    public static MediaPlayerHelp getInstance() {
        // Double-checked, so the lock is taken only while instance is still null.
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelp(Application.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * 设置音频路径
     *
     * @param path
     * @return
     */
    public MediaPlayerHelp setPath(String path) {
        LogUtil.logI(getClass().getSimpleName(), path);
        // Rebuilds the player if destory released it.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // reset returns the player to the idle state so a new data source can be set. This runs
        // on every call, whatever state the player is in.
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onError(path);
                }
                // Returning true marks the error handled, so the player does not also call its
                // completion listener.
                return true;
            }
        });
        // mPath keeps the path as given, so getPath returns this string and not the processed URL
        // below.
        mPath = path;
        // The path goes through HtmlUtil.replaceSpace, fromHtml and then getProxyUrl, and only
        // that final URL reaches the player.
        String realPath = HtmlUtil.fromHtml(HtmlUtil.replaceSpace(path)).toString();
        String proxyUrl = HttpProxyCacheUtil.getAudioProxy().getProxyUrl(realPath);
        try {
            mMediaPlayer.setDataSource(proxyUrl);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the listener is told and no preparation starts, so the player stays reset
            // with no source.
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(path);
            }
            return this;
        }
        // Preparation runs in the background; onPrepared reports the duration in milliseconds once
        // it finishes, and start should come after that.
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onPrepared(mp.getDuration());
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onComplete();
                }
            }
        });
        return this;
    }

    /**
     * 恢复播放，暂停后调用此方法恢复播放
     */
    public void resume() {
        isPause = false;
        // Unlike start, this neither checks isPlaying nor starts progress polling; it relies on a
        // thread already launched by start.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onResume();
        }
    }

    public String getPath() {
        return mPath;
    }

    /**
     * 开始播放
     */
    public void start() {
        // Returning early keeps onStart from firing twice for a player that is already playing.
        if (mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.start();
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onStart();
        }
        isPause = false;
        // Polling starts only if a progress listener is set by now; a listener set later waits for
        // the next start call.
        if (onProgressListener != null) {
            startListenerProgress();
        }
    }

    /**
     * 开始监听进度
     */
    private void startListenerProgress() {
        // At most one polling thread runs. Because its loop never exits, the thread created on the
        // first start that has a listener keeps running from then on.
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }
        AudioThread runnable = new AudioThread();
        progressThread = new Thread(runnable);
        progressThread.start();
    }

    private Thread progressThread;

    /**
     * 获取播放器是否是在播放状态
     */
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    class AudioThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    // Polls every 100 ms. Any exception is printed and the loop continues.
                    Thread.sleep(100);
                    int currentTime = 0;
                    if (mMediaPlayer != null) {
                        if (mMediaPlayer.isPlaying() && condition()) {
                            currentTime = mMediaPlayer.getCurrentPosition();
                            // The position travels as the message's what code, so a position of
                            // 1500 ms arrives as msg.what 1500.
                            handler.sendEmptyMessage(currentTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean condition = true;

    private boolean condition() {
        return condition;
    }

    private void setCondition(boolean condition) {
        this.condition = condition;
    }

    /**
     * 播放暂停
     */
    public void pause() {
        isPause = true;
        if (mMediaPlayer != null) {
            // onPause is sent even when the player is null.
            mMediaPlayer.pause();
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onPause();
        }
    }

    private boolean isPause;

    /**
     * 销毁
     */
    public void destory() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // A released player cannot be reused, so the field is cleared and setPath builds a new
            // one.
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPath = null;
        }
        // Drops queued progress messages. The polling thread keeps running but skips its work
        // while mMediaPlayer is null.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * 停止播放
     */
    public void stop() {
        // A stopped player must go through setPath, which resets and prepares it, before it can
        // play again.
        mPath = null;
        if (mMediaPlayer != null)
            mMediaPlayer.stop();
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onStop();
        }
    }

    /**
     * 跳转到某个位置播放
     *
     * @param msec
     */
    public void seekTo(int msec) {
        if (mMediaPlayer != null) {
            // The argument is scaled by 1000 before reaching the player, which takes milliseconds,
            // so 5 seeks to 5000 ms. API 26 and later use SEEK_CLOSEST, which needs a long, hence
            // 1000L.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mMediaPlayer.seekTo(msec * 1000L, MediaPlayer.SEEK_CLOSEST);
            } else {
                mMediaPlayer.seekTo(msec * 1000);
            }
        }
    }

}
