// Stand-in for GSYVideoPlayer's base player view: shows the app's controller layout but plays nothing;
// starting playback reports an error (no video engine here), fullscreen is unavailable.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    protected TextView mTitleTextView;
    protected View mLoadingProgressBar;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View mThumbImageViewLayout;
    protected View mStartButton;
    protected View mLockScreen;
    protected View mBottomProgressBar;
    protected boolean mHadPlay;
    protected long mSaveChangeViewTIme;
    protected String mUrl;
    protected float mSpeed = 1f;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected int getBrightnessLayoutId() {
        return 0;
    }

    protected int getProgressDialogLayoutId() {
        return 0;
    }

    /** Inflates the controller layout and picks up the usual controls when the layout has them. */
    protected void init(Context context) {
        // Controls are found by id name at run time through getIdentifier, not through the
        // library's own layout ids, so a control that the app layout lacks is left null.
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mTitleTextView = (TextView) find("title");
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mThumbImageViewLayout = find("thumb");
        mLockScreen = find("lock_screen");
        mBottomProgressBar = find("bottom_progressbar");
        View back = find("back");
        mBackButton = back instanceof ImageView ? (ImageView) back : new ImageView(context);
        View full = find("fullscreen");
        mFullscreenButton = full instanceof ImageView ? (ImageView) full : new ImageView(context);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> startPlayLogic());
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        changeUiToNormal();
        return true;
    }

    /** There is no video engine: the start is answered with an error. */
    public void startPlayLogic() {
        // Unlike the library, which hands the url to its player engine, this only shows the
        // loading view and at once reports error -1, and onError then puts the start button and
        // thumbnail back.
        prepareVideo();
        onError(-1, 0);
    }

    protected void prepareVideo() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    public void onPrepared() {
    }

    public void onAutoCompletion() {
        changeUiToNormal();
    }

    public void onCompletion() {
        changeUiToNormal();
    }

    public void onError(int what, int extra) {
        changeUiToNormal();
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
        changeUiToNormal();
    }

    public void releaseNetWorkState() {
    }

    /**
     * Seeking is ignored and getDuration always gives 0, where the library seeks within the loaded
     * video and measures it.
     */
    public void seekTo(long position) {
    }

    public int getDuration() {
        return 0;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    protected void setTextAndProgress(int secProgress) {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setEnlargeImageRes(int res) {
        mFullscreenButton.setImageResource(res);
    }

    /**
     * The icon is dropped here, while the library keeps it.
     */
    public void setShrinkImageRes(int res) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setBackFromFullScreenListener(View.OnClickListener listener) {
    }

    /** Fullscreen is unavailable here: no fullscreen player is made. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }
}
