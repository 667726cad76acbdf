/*
 * Plays one course item as audio or as video, chosen from the playSdk extra. If playSdk contains
 * "http", the screen becomes an audio player: the video view is hidden, a cover image is shown,
 * and the shared MediaPlayerHelp instance drives a seek bar and elapsed and total time labels in
 * seconds. Otherwise playSdk is handed to VideoViewHelper for video, and the item's HTML detail is
 * fetched by id into a web view. Only one of helper and mediaPlayerHelp is created, so each
 * lifecycle and click step checks or relies on which mode is active.
 */
package school.lg.overseas.school.ui.playvideo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lg.dengpan.videolibrary.helper.VideoViewHelper;
import com.lg.dengpan.videolibrary.view.VideoView;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.TimeUtil;
import com.privetix.common.utils.audio.helper.MediaPlayerHelp;
import com.privetix.common.utils.audio.helper.OnMediaPlayerHelperListener;
import com.privetix.common.utils.audio.helper.OnProgressListener;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.Goods;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;
import school.lg.overseas.school.utils.WaitUtils;
import school.lg.overseas.school.view.web.BaseWebView;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.video)
    VideoView videoView;
    @BindView(R.id.back)
    ImageView ivLeftBtn;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.t_date)
    BaseWebView tDate;
    @BindView(R.id.consult)
    TextView consult;
    @BindView(R.id.iv_audio)
    ImageView ivAudio;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    /**
     * Passed to getDetail in video mode; unused in audio mode.
     */
    private String contentId;
    /**
     * Decides the mode in onCreate: a URL to play as audio, or a value given to
     * VideoViewHelper.setSdk.
     */
    private String playSdk;
    /**
     * Created only in video mode and null in audio mode, hence the null checks in the lifecycle
     * methods.
     */
    private VideoViewHelper helper;
    private String image;

    /**
     * Without the image extra, image is null and the audio cover gets no source.
     */
    public static void show(Context context, String id, String playSdk) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("playSdk", playSdk);
        context.startActivity(intent);
    }

    public static void show(Context context, String id, String playSdk, String image) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("playSdk", playSdk);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Extras must be read before the mode check below, because playSdk is used there
        // unchecked.
        getParams_2();
        if (playSdk.contains("http")) {
            initAudioView();
        } else {
            getDetail(contentId);
            initPlayView(); //初始化视频播放器
        }
    }

    private void getParams_2() {
        if (getIntent() != null) {
            contentId = getIntent().getStringExtra("id");
            playSdk = getIntent().getStringExtra("playSdk");
            image = getIntent().getStringExtra("image");
        }
    }

    /**
     * 配置改变
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards orientation changes so the player can switch its layout; in audio mode there is
        // no helper and nothing happens.
        if (helper != null) helper.toggleScreem(newConfig);
    }

    /**
     * 初始化视频播放器
     */
    private void initPlayView() {
        // When the helper hides or shows its title bar, the detail web view and consult button
        // follow, so they are hidden and shown together.
        helper = new VideoViewHelper() {
            @Override
            public void hideTitleBar() {
                tDate.setVisibility(View.GONE);
                consult.setVisibility(View.GONE);
            }

            @Override
            public void showTitleBar() {
                tDate.setVisibility(View.VISIBLE);
                consult.setVisibility(View.VISIBLE);
            }
        };
        helper.init(videoView, true);
        // The helper is initialised with the VideoView before the playback source is set.
        helper.setSdk(playSdk);
        videoView.setOnProgressChangeListener(new VideoView.OnProgressChangeListener() {
            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private void initAudioView() {
        tvTitle.setText("留学申请课");
        videoView.setVisibility(View.GONE);
        llAudio.setVisibility(View.VISIBLE);
        GlideUtil.load(image, ivAudio);
        // The instance is shared, and this screen replaces its path and listeners, so any earlier
        // listeners on it stop receiving events.
        mediaPlayerHelp = MediaPlayerHelp.getInstance();
        mediaPlayerHelp.setPath(playSdk);
        mediaPlayerHelp.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
            @Override
            public void onPrepared(int duration) {
                // Duration arrives in milliseconds and is cut to whole seconds, e.g. 185400 gives
                // 185, which becomes the seek bar maximum and the total-time label.
                int time = duration / 1000;
                playerSeekBar.setMax(time);
                tvPlayTimeAll.setText(TimeUtil.getHM(time));
                // Playback starts by itself once preparation ends, without a tap.
                mediaPlayerHelp.start();
            }

            @Override
            public void onStart() {
                // The play icon is shown while audio runs; pause, completion, error and stop all
                // show the pause icon.
                ivPlay.setImageResource(R.mipmap.icon_video_play);
            }

            @Override
            public void onPause() {
                ivPlay.setImageResource(R.mipmap.icon_video_pause);
            }

            @Override
            public void onComplete() {
                ivPlay.setImageResource(R.mipmap.icon_video_pause);
            }

            @Override
            public void onError(String data) {
                ivPlay.setImageResource(R.mipmap.icon_video_pause);
            }

            @Override
            public void onResume() {
                ivPlay.setImageResource(R.mipmap.icon_video_play);
            }

            @Override
            public void onStop() {
                ivPlay.setImageResource(R.mipmap.icon_video_pause);
            }
        });
        mediaPlayerHelp.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int position) {
                // Position is converted the same way as duration, so the bar's progress and max
                // share one unit.
                int time = position / 1000;
                playerSeekBar.setProgress(time);
                LogUtil.logI("TAGGGG", "---" + time);
                tvPlayTimeNow.setText(TimeUtil.getHM(time));
            }
        });
        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the setProgress calls from the progress listener
                // report fromUser as false, so they do not start a seek.
                if (fromUser) {
                    mediaPlayerHelp.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    //数据
    private void getDetail(String contentId) {
        // The loading dialog is tagged "VideoActivity" and both the success and the error callback
        // dismiss it by that tag.
        WaitUtils.show(this, "VideoActivity");
        HttpUtil.getGoodsDetail(contentId).subscribe(new AweSomeSubscriber<Goods>() {
            @Override
            public void _onNext(Goods data) {
                WaitUtils.dismiss("VideoActivity");
                String detailed = data.getData().getDetailed();
                // The detail HTML and a formatted createTime value are both passed to the web
                // view.
                tDate.setHtmlText(detailed, TimeUtils.imgUrlFormat(data.getData().getCreateTime()));
            }

            @Override
            public void _onError(int code, String errorMsg) {
                WaitUtils.dismiss("VideoActivity");
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (helper != null) helper.pause();
        // Pauses whichever player this screen's mode created.
        if (mediaPlayerHelp != null) mediaPlayerHelp.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) helper.release();
        // The shared audio player is released here, so it cannot be resumed after this screen
        // closes.
        if (mediaPlayerHelp != null) mediaPlayerHelp.destory();
    }

    @OnClick({R.id.iv_play, R.id.back, R.id.consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: //返回
                finish();
                break;
            case R.id.consult: //跳转客服
                OnlineActivity.start(this, ConstantBySean.SHANG_QIAO);
                break;
            case R.id.iv_play: //播放暂停

                // Toggles the audio player, setting the icon before the call so it matches the new
                // state.
                if (mediaPlayerHelp.isPlaying()) {
                    ivPlay.setImageResource(R.mipmap.icon_video_pause);
                    mediaPlayerHelp.pause();
                } else {
                    ivPlay.setImageResource(R.mipmap.icon_video_play);
                    mediaPlayerHelp.resume();
                }
                break;
        }
    }

    /**
     * Set only in initAudioView and null in video mode.
     */
    private MediaPlayerHelp mediaPlayerHelp;

    @BindView(R.id.tv_play_time_now)
    TextView tvPlayTimeNow;
    @BindView(R.id.tv_play_time_all)
    TextView tvPlayTimeAll;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.seekBar)
    SeekBar playerSeekBar;
}
