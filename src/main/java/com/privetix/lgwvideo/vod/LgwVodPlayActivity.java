/*
 * Plays one recorded video with a chat list beside it. show starts the activity with the entry and
 * user id as string extras. onCreate reads these extras, binds the views, sets up the chat list
 * and hands the player to a VideoPlayHelper with a one-entry playlist. Chat messages reported by
 * the player replace the list contents, and the activity's pause and destroy calls go to the
 * helper.
 */
package com.privetix.lgwvideo.vod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.utils.StringUtil;
import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.bean.VideoChatData;

import java.util.Arrays;
import java.util.List;

public class LgwVodPlayActivity extends AppCompatActivity {
    private VedioMsgListAdapter adapter;
    private RelativeLayout title_live_tab;
    private RecyclerView recyclerView;
    private LGWVideoView ijkVideoView;
    private VideoPlayHelper videoPlayHelper;
    private String sdk;
    private int uid;

    /**
     * uid travels as a string and is parsed back to an int in onCreate.
     */
    public static void show(Context context, String sdk, String uid) {
        Intent intent = new Intent(context, LgwVodPlayActivity.class);
        intent.putExtra("sdk", sdk);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_play);
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sdk = getIntent().getStringExtra("sdk");
        // Converted with StringUtil.StringToInt and passed on as the user id for resolving the
        // entry.
        uid = StringUtil.StringToInt(getIntent().getStringExtra("uid"));
        initView();
        // initChat runs before initPlayVideo, so the adapter exists before any chat callback uses
        // it.
        initChat();
        initPlayVideo();
    }

    private void initPlayVideo() {
        videoPlayHelper = new VideoPlayHelper(ijkVideoView, this);
        // A single-entry list starting at index 0, so there is no next video to advance to.
        videoPlayHelper.setDataSource(Arrays.asList(sdk), 0, uid);
        videoPlayHelper.setLgwPlayListener(new LgwPlayListener() {
            @Override
            public void onPlayChatMessage(List<VideoChatData> videoChatData) {
                // Each call replaces the whole list with the messages due up to the current
                // position.
                adapter.setNewData(videoChatData);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }


    private void initView() {
        title_live_tab = (RelativeLayout) findViewById(R.id.title_live_tab);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ijkVideoView = (LGWVideoView) findViewById(R.id.ijkVideoView);
    }


    private void initChat() {
        adapter = new VedioMsgListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayHelper != null) {
            videoPlayHelper.onPlayPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayHelper != null) {
            videoPlayHelper.onPlayRelease();
        }
    }
}
