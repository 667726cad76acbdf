/*
 * Opens a video-on-demand player page: the static launcher packs the address list, start index and
 * user id into the Intent, and onCreate reads them back. Views are looked up first, then the chat
 * list adapter is built, and only then is the player helper created, because its chat callback
 * writes into that adapter. The helper's listener pushes each batch of chat messages into the
 * list, and the lifecycle callbacks pause and release the player through the helper.
 */
package com.privetix.lgwvideo.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.bean.VideoChatData;

import java.util.ArrayList;
import java.util.List;

public class LgwVodPlayListActivity extends AppCompatActivity {

    private List<String> sdkList;//视频播放地址 放列表里 做切清晰度用
    private int playIndex;
    private int uid;
    private VideoPlayHelper videoPlayHelper;
    private LGWVideoView ijkVideoView;
    private VedioMsgListAdapter adapter;
    private RecyclerView recyclerView;


    /**
     * 打开点播播放页
     *
     * @param context  上下文
     * @param sdk      视频播放地址列表
     * @param playIndex 初始播放地址的索引
     * @param uid      用户id
     */
    public static void show(Context context, ArrayList<String> sdk, int playIndex, int uid) {
        // The extra keys "sdk", "playIndex" and "uid" must match the keys read back in onCreate.
        Intent intent = new Intent(context, LgwVodPlayListActivity.class);
        intent.putStringArrayListExtra("sdk", sdk);
        intent.putExtra("playIndex", playIndex);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_play);
        // Keeps the screen on while this page is showing, so the display does not time out during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //视频播放地址
        sdkList = getIntent().getStringArrayListExtra("sdk");
        // If the extras are absent, playback starts at index 0 and the user id falls back to 0.
        playIndex = getIntent().getIntExtra("playIndex", 0);
        uid = getIntent().getIntExtra("uid", 0);
        initView();
        initChat();
        initPlaySetting();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        ijkVideoView = findViewById(R.id.ijkVideoView);
    }

    private void initPlaySetting() {
        videoPlayHelper = new VideoPlayHelper(ijkVideoView, this);
        videoPlayHelper.setDataSource(sdkList, playIndex, uid);
        videoPlayHelper.setLgwPlayListener(new LgwPlayListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onPlayChatMessage(List<VideoChatData> videoChatData) {
                // setNewData replaces the whole list with the latest batch rather than appending
                // to it.
                adapter.setNewData(videoChatData);
            }


        });
    }

    private void initChat() {
        adapter = new VedioMsgListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded because videoPlayHelper is only assigned in initPlaySetting.
        if (videoPlayHelper != null)
            videoPlayHelper.onPlayPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayHelper != null)
            videoPlayHelper.onPlayRelease();
    }
}
