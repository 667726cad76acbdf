/*
 * Extends the GSY normal player into a playlist player for recorded videos. setInitData stores a
 * list of entries and a start index, and getRealPath turns each entry into a playable address,
 * either directly or through LGWHttp, before startPlay sets up the player. When a video ends, the
 * next entry is loaded until the list runs out. While playing, a one-second RxJava timer counts
 * the seconds watched and reports a play log every sixtieth second. Seek-bar drags show a preview
 * panel, progress changes push the chat messages due so far and the position to an
 * LgwPlayListener, and fullscreen entry and exit copy speed, timer and log state between this view
 * and its fullscreen copy.
 */
package com.privetix.lgwvideo.vod;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.StringUtil;
import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.api.BaseObserver;
import com.privetix.lgwvideo.api.LGWHttp;
import com.privetix.lgwvideo.api.VideoBaseResult;
import com.privetix.lgwvideo.bean.VideoChatData;
import com.privetix.lgwvideo.bean.VideoFrameData;
import com.privetix.lgwvideo.bean.VideoPathData;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moe.codeest.enviews.ENDownloadView;

public class LGWVideoView extends NormalGSYVideoPlayer {

    private final String TAG = LGWVideoView.class.getSimpleName();

    private TextView tvSpeed;
    /**
     * Playback speeds the speed button steps through; speedIndex points into this list and starts
     * at 0, which is 1.0x.
     */
    private List<Float> speeds = Arrays.asList(1.0f, 1.2f, 1.5f, 2f);
    private int speedIndex;
    /**
     * Direction of the speed stepping in getSpeed: true walks up the list, false walks back down.
     */
    boolean isAddSpeed = true;
    /**
     * Address and metadata of the video now loaded; set by startPlay and copied across fullscreen
     * switches.
     */
    private VideoPathData mVideoData;

    public LGWVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGWVideoView(Context context) {
        super(context);
    }

    /**
     * getRealPath overwrites this whenever a new entry is resolved, so a value set here lasts only
     * until the next video loads.
     */
    public void setPlayLogId(String playLogId) {
        this.playLogId = playLogId;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mPreviewLayout = (LinearLayout) findViewById(R.id.video_progress);
        mPreView = findViewById(R.id.preview_image);
        mPreViewBar = (ProgressBar) findViewById(R.id.video_duration_progressbar);
        mPreViewTvTotalTime = (TextView) findViewById(R.id.video_tv_duration);
        mPreViewTvCurrentTime = (TextView)findViewById(R.id.video_tv_current);
        // The preview panel starts hidden and is shown only while seeking.
        mPreviewLayout.setVisibility(View.GONE);
        tvSpeed = (TextView) findViewById(R.id.tv_text_speed);
        tvAutoPlayNextTip = (TextView) findViewById(R.id.tvAutoPlayNextTip);
        tvAutoPlayNextTip.setVisibility(View.GONE);
        // Used as the tick count of the upload timer in startTime, so the timer runs for
        // Integer.MAX_VALUE seconds unless it is disposed.
        answerTime = Math.abs(Integer.MAX_VALUE);
        addClickEvent();
        Debuger.enable();

    }

    @Override
    public int getLayoutId() {
        return R.layout.tx_video_palyer_controller_new;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.tx_video_bright;
    }

    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.tx_video_drag_progress;
    }

    /**
     * 设置点播列表和播放位置并开始获取播放地址
     */
    public void setInitData(List<String> sdk, int playPosition, int uid) {
        // playPosition must be a valid index of a non-empty list, since that entry is read and
        // resolved at once; the uid is kept for the later entries that playNext resolves.
        mSdkList = sdk;
        mPlayPosition = playPosition;
        this.uid = uid;
        getRealPath(mSdkList.get(playPosition), uid);
    }

    /**
     * Fills the preview panel for a seek target in milliseconds: the progress bar and time labels
     * always, and a thumbnail when frame data exists. The thumbnail is the first frame in list
     * order whose time in seconds is at or after the target; for example, 65400 ms gives 65, and
     * frames at 60 and 70 pick the one at 70. If no frame qualifies, the previous image stays.
     */
    private void showPreView(int current, int duration) {
        String currentTime = CommonUtil.stringForTime(current);
        String totalTime = CommonUtil.stringForTime(duration);
        mPreViewBar.setMax(duration);
        mPreViewBar.setProgress(current);
        mPreViewTvCurrentTime.setText(currentTime);
        mPreViewTvTotalTime.setText("/"+totalTime);
        LogUtil.logI(TAG, "当前时间：" + current);
        if (frameImageArr != null && frameImageArr.size() > 0) {
            if (mPreView.getVisibility() == GONE) {
                mPreView.setVisibility(View.VISIBLE);
            }
            int time = current / 1000;
            //遍历
            for (VideoFrameData.ImageBean bean : frameImageArr) {
                if (time <= bean.getTime()) {
                    LogUtil.logI(TAG, "当前时间显示：" + bean.getTime());
                    LogUtil.logI(TAG, "当前时间图片：" + bean.getUrl());
                    loadPreviewImage(bean.getUrl());
                    break;
                }
            }
        } else {
            mPreView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载预览图片
     *
     * @param url
     */
    private void loadPreviewImage(String url) {
        // Glide requests carry the same Referer header that startPlay gives the player.
        GlideUrl glideUrl = new GlideUrl(url, new Headers() {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://video-host.example/");
                return headers;
            }
        });
        // The current image serves as placeholder and animation is off, so the old thumbnail stays
        // on screen until the new one is loaded.
        Glide.with(getContext().getApplicationContext()).load(glideUrl).placeholder(mPreView.getDrawable()).dontAnimate().into(mPreView);
    }

    /**
     * Moves speedIndex one step in the current direction and turns around at either end, so
     * repeated clicks from index 0 give 1.2, 1.5, 2, 1.5, 1.2, 1.0, 1.2 and so on. The argument is
     * the current index; the new index is stored in the field, and its speed is shown on the
     * button and returned.
     */
    private float getSpeed(int speedIndex) {
        if (isAddSpeed) {
            this.speedIndex = speedIndex + 1;
            if (this.speedIndex >= speeds.size() - 1) {
                isAddSpeed = false;
            }
        } else {
            this.speedIndex = speedIndex - 1;
            if (this.speedIndex <= 0) {
                isAddSpeed = true;
            }
        }
        tvSpeed.setText(speeds.get(this.speedIndex) + "x");
        return speeds.get(this.speedIndex);
    }

    private void addClickEvent() {
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the next speed of the back-and-forth sequence to the player.
                float newSpeed = getSpeed(speedIndex);
                setSpeed(newSpeed);
                tvSpeed.setText(newSpeed + "x");
            }
        });
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // After a first play, the idle state reached between videos is shown as loading with the
        // controls hidden, not as the thumbnail and start button.
        if (mHadPlay && mPlayPosition < mSdkList.size()) {
            setViewShowState(mThumbImageViewLayout, GONE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
            setViewShowState(mLoadingProgressBar, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mLockScreen, GONE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                final ENDownloadView enDownloadView = ((ENDownloadView) mLoadingProgressBar);
                enDownloadView.start();
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        // While later entries remain, completion loads the next one instead of ending playback;
        // only the last entry runs the library completion and resets the play timer.
        if (mPlayPosition < mSdkList.size() - 1) {
            playNext();
        } else {
            super.onAutoCompletion();
            stopTime();
        }
    }

    public void playNext() {
        // Does nothing on the last entry.
        if (mPlayPosition < mSdkList.size() - 1) {
            int i = ++mPlayPosition;
            String sdk = mSdkList.get(i);
            mSaveChangeViewTIme = 0;
            getRealPath(sdk, uid);
        }
    }

    private void getRealPath(String sdk, int uid) {
        // Hides the next-video tip while a new entry is being resolved.
        setIsShowPlayNextVideoTip(false);
        // Entries that already start with http are played as they are; any other entry is resolved
        // by the server together with the uid.
        if (sdk.startsWith("http")) {
            VideoPathData videoPathData = new VideoPathData();
            videoPathData.setVideo(sdk);
            // The log id and title come from a fresh object that holds only the video address.
            playLogId = videoPathData.getPlayLogId();
            if (!TextUtils.isEmpty(videoPathData.getName()) && mTitleTextView != null) {
                mTitleTextView.setText(videoPathData.getName());
            }
            startPlay(videoPathData);
        } else {
            // Resolved asynchronously; if the response carries no data, nothing new is played.
            LGWHttp.getLiveRecordPath(sdk, uid)
                    .subscribe(new BaseObserver<VideoBaseResult<VideoPathData>>() {
                        @Override
                        protected void onSuccess(VideoBaseResult<VideoPathData> pvideoBaseResult) {
                            VideoPathData data = pvideoBaseResult.getData();
                            if (data == null) {
                                return;
                            }
                            playLogId = data.getPlayLogId();
                            if (!TextUtils.isEmpty(data.getName()) && mTitleTextView != null) {
                                mTitleTextView.setText(data.getName());
                            }
                            startPlay(data);
                        }
                    });
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Stops the play-log timer but keeps the seconds counted, so a resume continues from
        // there.
        pauseTime();
    }

    private void startPlay(VideoPathData videoData) {
        mVideoData = videoData;
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://video-host.example/");
        LogUtil.logE(TAG, "播放路径:" + videoData.getVideo());
        // The second argument turns on caching while playing, and the header map goes with the
        // video request.
        setUp(mVideoData.getVideo(), true, null, headers, mVideoData.getName());
        // When auto start is off, playback waits for the public startPlay().
        if(isAutoStartPlay) {
            startPlayLogic();
        }

        // The chat JSON is parsed into the list that onProgressChanged filters by position; an
        // empty string clears the previous video's chat.
        if (!TextUtils.isEmpty(videoData.getChat())) {
            videoChatData = JsonUtil.jsonToList(videoData.getChat(), VideoChatData.class);
        } else {
            videoChatData = null;
        }
    }

    @Override
    protected void prepareVideo() {
        super.prepareVideo();
        // Shows the loading indicator when a later entry is prepared after an earlier play.
        if (mHadPlay && mPlayPosition < mSdkList.size()) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView) {
                final ENDownloadView enDownloadView = ((ENDownloadView) mLoadingProgressBar);
                enDownloadView.start();
            }
        }
        // Each preparation starts the play-log timer; startTime ignores the call if a timer is
        // already running.
        startTime();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    /**
     * 点播列表及当前播放位置
     */
    protected int mPlayPosition;
    /**
     * The entries to play; cloneParams hands the same list to the fullscreen copy.
     */
    protected List<String> mSdkList = new ArrayList<>();

    public boolean isOpenPreView() {
        return mOpenPreView;
    }

    public void setOpenPreView(boolean openPreView) {
        this.mOpenPreView = openPreView;
    }

    /**
     * 是否开启预览图功能
     */
    private boolean mOpenPreView = true;
    /**
     * 是否是用户操作
     */
    private boolean mIsFromUser;
    /**
     * 拖动进度时的预览
     */
    private LinearLayout mPreviewLayout;
    private ImageView mPreView;
    private ProgressBar mPreViewBar;
    private TextView mPreViewTvTotalTime;
    private TextView mPreViewTvCurrentTime;
    /**
     * -2 means no dragged value was recorded during the current drag; onStopTrackingTouch
     * reapplies only values of 0 or more.
     */
    private int mPreProgress = -2;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        if (mOpenPreView) {
            // Makes setTextAndProgress return early until the drag ends, so playback updates do
            // not move the bar under the finger.
            mIsFromUser = true;
            mPreviewLayout.setVisibility(View.VISIBLE);
            if (frameImageArr == null || frameImageArr.size() == 0) {
                mPreView.setVisibility(View.GONE);
            }
            mPreProgress = -2;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser && mOpenPreView) {
            int width = seekBar.getWidth();
            // Progress is treated as a percentage: a duration of 200000 ms at progress 30 gives
            // 60000 ms.
            int currentProgress = getDuration() * progress / 100;
            Log.i("***************** ", "" + progress);
            Log.i("***************** ", "" + currentProgress);
            showPreView(currentProgress, getDuration());
            if (mHadPlay && mOpenPreView) {
                // Recorded only once a video has played, so the drop point can be reapplied when
                // tracking stops.
                mPreProgress = progress;
            }
        }
        // Sends every chat message whose time, in seconds, is at or before the current position;
        // with the example above, messages up to 60 seconds are included.
        if (videoChatData != null) {
            List<VideoChatData> chatList = new ArrayList<>();
            for (VideoChatData chatData : videoChatData) {
                long l = StringUtil.StringToLong(chatData.getTimes()) * 1000;
                if (l <= (getDuration() * progress / 100)) {
                    chatList.add(chatData);
                }
            }
            if (mLgwPlayChatListener != null) {
                mLgwPlayChatListener.onPlayChatMessage(chatList);
            }
        }

        if (mLgwPlayChatListener != null) {
            mLgwPlayChatListener.onProgress(getDuration() * progress / 100);
        }
        // The next-video tip shows in the last 3 percent, that is at progress 97 to 100.
        if (100 - progress <= 3) {
            setIsShowPlayNextVideoTip(true);
        } else {
            setIsShowPlayNextVideoTip(false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mOpenPreView) {
            if (mPreProgress >= 0) {
                // Reapplies the last dragged value before the library performs the seek.
                seekBar.setProgress(mPreProgress);
            }
            super.onStopTrackingTouch(seekBar);
            mIsFromUser = false;
            mPreviewLayout.setVisibility(View.GONE);
        } else {
            super.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        if (mIsFromUser) {
            return;
        }
        super.setTextAndProgress(secProgress);
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        // Shows the seek-bar preview panel for gesture seeks in place of the library drag dialog.
        mPreviewLayout.setVisibility(View.VISIBLE);
        showPreView(seekTimePosition, totalTimeDuration);
    }

    @Override
    protected void dismissProgressDialog() {
        mPreviewLayout.setVisibility(View.GONE);
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The fullscreen copy gets the same playlist, position and listener, so playNext and chat
        // updates keep working there.
        super.cloneParams(from, to);
        LGWVideoView sf = (LGWVideoView) from;
        LGWVideoView st = (LGWVideoView) to;
        st.mPlayPosition = sf.mPlayPosition;
        st.mSdkList = sf.mSdkList;
        st.mLgwPlayChatListener = sf.mLgwPlayChatListener;
    }

    private boolean isAutoPlayNext = true;
    private List<VideoChatData> videoChatData;
    private long playRecordTime;
    private long answerTime = Math.abs(Integer.MAX_VALUE);
    private Disposable mDDisposable;
    private String playLogId;
    public static final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE);
    private LgwPlayListener mLgwPlayChatListener;
    private TextView tvAutoPlayNextTip;
    private List<VideoFrameData.ImageBean> frameImageArr;
    private boolean isAutoStartPlay = true;
    private int uid;

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (videoPlayer != null) {
            LGWVideoView view = (LGWVideoView) videoPlayer;
            view.mVideoData = mVideoData;
            // The title is copied only once startPlay has set mVideoData.
            if (mVideoData != null && !TextUtils.isEmpty(mVideoData.getName()) && mTitleTextView != null) {
                view.mTitleTextView.setText(mVideoData.getName());
            }
            // Speed index, button label and player speed are carried over so the fullscreen copy
            // keeps the same speed.
            view.speedIndex = this.speedIndex;
            view.tvSpeed.setText(speeds.get(speedIndex) + "x");
            view.setSpeed(speeds.get(speedIndex));
            // The timer here is paused and the fullscreen player starts its own from the same
            // counter, so counting continues rather than restarting. This view keeps the handle of
            // that timer, so pausing this view still stops it.
            boolean wasTiming = mDDisposable != null && !mDDisposable.isDisposed();
            pauseTime();
            view.mDDisposable = mDDisposable;
            view.playRecordTime = playRecordTime;
            view.answerTime = answerTime;
            view.playLogId = playLogId;
            view.mOpenPreView = mOpenPreView;
            view.mLgwPlayChatListener = mLgwPlayChatListener;
            view.frameImageArr = frameImageArr;
            if (wasTiming) {
                view.startTime();
                mDDisposable = view.mDDisposable;
            }
        }
        return videoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            LGWVideoView view = (LGWVideoView) gsyVideoPlayer;
            // On the way back from fullscreen, the state is copied back from the fullscreen copy,
            // the reverse of startWindowFullscreen.
            mVideoData = view.mVideoData;
            speedIndex = view.speedIndex;
            tvSpeed.setText(view.tvSpeed.getText());
            // The fullscreen timer is paused, and this view starts a new one from the carried
            // count if it was running.
            boolean wasTiming = view.mDDisposable != null && !view.mDDisposable.isDisposed();
            view.pauseTime();
            mDDisposable = view.mDDisposable;
            playRecordTime = view.playRecordTime;
            answerTime = view.answerTime;
            playLogId = view.playLogId;
            mOpenPreView = view.mOpenPreView;
            frameImageArr = view.frameImageArr;
            mLgwPlayChatListener = view.mLgwPlayChatListener;
            if (wasTiming) {
                startTime();
            }
            if (mVideoData != null && !TextUtils.isEmpty(mVideoData.getName()) && mTitleTextView != null) {
                mTitleTextView.setText(mVideoData.getName());
            }
        }
    }

    @Override
    public void onCompletion() {
        releaseNetWorkState();
        if (mPlayPosition < mSdkList.size()) {

        } else {
            super.onCompletion();
        }
    }

    /**
     * 定时上传播放记录
     */
    public void startTime() {
        // Only one timer runs at a time; a paused, disposed timer lets a new one start.
        if (mDDisposable != null && !mDDisposable.isDisposed()) return;
        LogUtil.logI("上传播放日志", "开始计时");
        // Counts up from playRecordTime, so a restarted timer continues where the last one
        // stopped; it emits answerTime values one second apart, the first at once.
        Observable.intervalRange(playRecordTime, answerTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle lets pauseTime and stopTime cancel this timer.
                        mDDisposable = d;
                        Log.d("HGG", "onSubscribe");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The count is saved on every tick, so pauseTime can keep it.
                        playRecordTime = aLong;
                        String timeStr = sdf.format(new Date((answerTime - playRecordTime) * 1000));
                        Log.d("HGG", "onNext:" + playRecordTime);
                        uploadPlayLog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HGG", "onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("HGG", "onComplete");
                    }
                });
    }

    public void pauseTime() {
        if (mDDisposable != null) {
            mDDisposable.dispose();
        }
    }

    /**
     * Unlike pauseTime, this also resets the count, so the next timer starts from 0.
     */
    public void stopTime() {
        if (mDDisposable != null) {
            playRecordTime = 0;
            mDDisposable.dispose();
            mDDisposable = null;
        }
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        // Restarts the timer from the saved count.
        startTime();
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // A playback error ends timing and resets the count.
        stopTime();
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Before any address is resolved there is nothing to start.
        if (mVideoData == null) return;
        startPlayLogic();
    }

    /**
     * 60秒上传播放日志
     */
    private void uploadPlayLog() {
        // Uploads on ticks 0, 60, 120 and so on, so a fresh count reports as soon as the timer
        // starts. A resume at 45 re-emits 45 and sends nothing. Without a log id nothing is sent.
        if (playRecordTime % 60 == 0) {
            if (TextUtils.isEmpty(playLogId)) return;
            LogUtil.logI("上传播放日志playLogId", playLogId);
            LGWHttp.uploadVideoPlayLog(playLogId).subscribe(new Consumer<Void>() {
                @Override
                public void accept(Void aVoid) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    public void setmLgwPlayChatListener(LgwPlayListener mLgwPlayChatListener) {
        this.mLgwPlayChatListener = mLgwPlayChatListener;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        isAutoPlayNext = autoPlayNext;
    }

    public void setIsShowPlayNextVideoTip(boolean state) {
        if (tvAutoPlayNextTip != null) {
            LogUtil.logE(TAG, "setIsShowPlayNextVideoTip");
            // The false state uses INVISIBLE, so the tip keeps its space in the layout.
            tvAutoPlayNextTip.setVisibility(state ? VISIBLE : INVISIBLE);
        }
    }

    public void setAutoStartPlay(boolean autoStartPlay) {
        isAutoStartPlay = autoStartPlay;
    }
}
