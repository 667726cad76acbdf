/*
 * Drives a live-cast player inside a host view. init binds the player to the document and video
 * views in that view, joinCast builds join parameters from values set beforehand, and release
 * leaves and frees the player. Player callbacks for join, error, leave, caching and publish state
 * become Handler messages, so the toasts, dialogs and listener calls they cause run on the thread
 * that created the helper. Public chat, both received and sent locally, is reduced to MsgData for
 * the OnMessagArrive listener. The full-screen and close buttons switch layout, window flags and
 * orientation, tracked by isFullScreen and isRotate.
 */
package com.lg.dengpan.videolibrary.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.lg.dengpan.videolibrary.R;
import com.lg.dengpan.videolibrary.bean.MsgData;
import com.lg.dengpan.videolibrary.handler.CodeHandler;
import com.lg.dengpan.videolibrary.listener.OnJoinCastLintener;
import com.lg.dengpan.videolibrary.listener.OnMessagArrive;
import com.lg.dengpan.videolibrary.listener.OnTrunDocListener;
import com.lg.dengpan.videolibrary.utils.MeasureUtil;
import com.lg.dengpan.videolibrary.view.gensee.view.MoveGSVideoView;

import java.util.List;
import java.util.UUID;

/**
 * Implements OnClickListener so one object handles both buttons registered in initView; the
 * context given to init must be an Activity, because the layout switches and orientation toggles
 * cast it.
 */
public class VideoCastHelper implements View.OnClickListener {
    GSDocViewGx gsDocViewGx;
    MoveGSVideoView gsVideoView;
    private Player player;
    private Context context;
    private AlertDialog alertDialog;
    private String number;
    private String password;
    private String nickName;
    /**
     * True after either full-screen layout is applied, false only after the 200dp small layout;
     * onClick reads it together with the orientation to choose between shrinking and rotating.
     */
    private boolean isFullScreen;
    /**
     * Set only by the close button before it toggles orientation; the next setFullScreen or
     * setSmallScreen call sees it, applies the full-screen layout and clears it.
     */
    private boolean isRotate;
    /**
     * Message what codes for mHandler; each player callback that leads to UI work posts one of
     * these with its value boxed in obj.
     */
    private static final int ERROR_CODE = 10000;
    private static final int ERROR_TIP = 10001;
    private static final int CATCH_TIP = 10002;
    private static final int ON_LEAVE = 10003;
    private static final int PLAY_PAUSE = 10004;

    /**
     * A join result equal to JOIN_OK (6) is treated as success by the handler; the next values
     * step up from it, so JOIN_CONNECTING is 7 and JOIN_LICENSE is 12.
     */
    int JOIN_OK = 6;
    int JOIN_CONNECTING = JOIN_OK + 1;
    int JOIN_CONNECT_FAILED = JOIN_OK + 2;
    int JOIN_CONNECT_TIMEOUT = JOIN_OK + 3;
    int JOIN_RTMP_FAILED = JOIN_OK + 4;
    int JOIN_TOO_EARLY = JOIN_OK + 5;
    int JOIN_LICENSE = JOIN_OK + 6;
    int JOIN_ERROR_REJOIN = 16;
    int JOIN_IP_FORBID = 17;

    View video_view;
    private OnJoinCastLintener onJoinCastLintener;
    private OnTrunDocListener onTrunDocListener;

    /**
     * Stores the room number and join password that getInitParam reads, so it must be called
     * before joinCast to take effect.
     */
    public void setParam(String m, String p) {
        this.number = m;
        this.password = p;
    }

    TextView close_btn;
    ImageView video_full_screen;
    TextView tv_catch_tip;

    /**
     * Shows the text twice, as a long toast and as a dialog whose buttons only close it; only the
     * latest dialog is kept in alertDialog, and that is the one a later publish event dismisses.
     */
    private void showTipDialog(String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        alertDialog = dialog.setTitle("提示")
                .setMessage(str)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        alertDialog.show();
    }

    //调用初始化函数
    public void init(Context c, View v, int userId) {
        // Must run before joinCast, sendMessage and release, which all use the player created
        // here; the view must contain the ids looked up in initView. The play listener is attached
        // later, in joinCast.
        Log.e("VideoCastHelper", "invoke init before method");
        this.context = c;
        this.video_view = v;
        initView();
        player = new Player();
        player.setGSDocViewGx(gsDocViewGx);
        player.setGSVideoView(gsVideoView);
        player.setOnChatListener(onChatLisenter);
        // The stored id is the given id plus a fixed offset, added in int arithmetic before
        // widening to long; for example 5 is stored as 1000775830, and this value is sent both in
        // the join parameters and as the sender of local chat messages.
        this.userId = userId + 1000775825;
        Log.e("VideoCastHelper", "invoke init method");
    }

    //初始化视图，并注册监听器
    private void initView() {
        // The layout is expected to hold all five ids; a missing button leaves a null field, and
        // the setOnClickListener calls below would then throw.
        gsVideoView = (MoveGSVideoView) video_view.findViewById(R.id.gsVideoView);
        gsDocViewGx = (GSDocViewGx) video_view.findViewById(R.id.gsDocViewGx);
        video_full_screen = (ImageView) video_view.findViewById(R.id.video_full_screen_btn);
        close_btn = (TextView) video_view.findViewById(R.id.close_btn);
        tv_catch_tip = (TextView) video_view.findViewById(R.id.tv_catch_tip);
        video_full_screen.setOnClickListener(this);
        close_btn.setOnClickListener(this);
    }

    public void setFullScreen() {
        // Both branches apply the same layout and window flags; the isRotate branch also clears
        // the flag left by the close button. FLAG_FULLSCREEN hides the status bar and
        // FLAG_LAYOUT_NO_LIMITS lets the view extend under the system bars.
        if (isRotate) {
            //  隐藏标题
            ViewGroup.LayoutParams params = video_view.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            video_view.setLayoutParams(params);
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isRotate = false;
            isFullScreen = true;
        } else {
            ViewGroup.LayoutParams params = video_view.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            video_view.setLayoutParams(params);
            //  隐藏标题
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isFullScreen = true;
        }
    }

    public void setSmallScreen() {
        // Right after the close button toggled orientation, this call keeps the full-screen layout
        // and only resets isRotate, so the view shrinks on a later call made with isRotate false.
        if (isRotate) {
            //  隐藏标题
            ViewGroup.LayoutParams params = video_view.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            video_view.setLayoutParams(params);
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isRotate = false;
            isFullScreen = true;
        } else {
            ViewGroup.LayoutParams params = video_view.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The small layout is fixed at 200dp high, converted to pixels for the current
            // density, and the fullscreen flags are removed again so the status bar returns.
            params.height = MeasureUtil.dp2px(context, 200);
            video_view.setLayoutParams(params);
            //  显示标题
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            isFullScreen = false;
        }
    }


    /**
     * Reports the isFullScreen flag, which setFullScreen sets and only the non-rotate branch of
     * setSmallScreen clears.
     */
    public boolean getIsPortraitFull() {
        return isFullScreen;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.video_full_screen_btn) {
            // Full screen while in portrait means the expanded portrait layout, so the button
            // shrinks it in place and tells onTrunDocListener instead of rotating; in every other
            // state it toggles orientation and shows the close button only when the device reads
            // as portrait right afterwards.
            if (isFullScreen && MeasureUtil.isPortrait(context)) {
                setSmallScreen();
                if (onTrunDocListener != null) {
                    onTrunDocListener.onTurnSmall();
                }
                close_btn.setVisibility(View.GONE);
            } else {
                MeasureUtil.toggleScreenOrientation((Activity) context);
                if (MeasureUtil.isPortrait(context)) {
                    close_btn.setVisibility(View.VISIBLE);
                } else {
                    close_btn.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.close_btn) {
            // The flag is set before toggling, so the layout call that follows the orientation
            // change keeps full screen once and then resets it.
            isRotate = true;
            MeasureUtil.toggleScreenOrientation((Activity) context);
        }
    }

    public void showAnimation(View view) {
        // The pivot is the view centre taken from its current size, so a view not yet laid out
        // turns about its top-left corner; the turn runs from 0 to 90 degrees over 3000 ms, and
        // fillAfter holds it at 90 once finished.
        float cX = view.getWidth() / 2.0f;
        float cY = view.getHeight() / 2.0f;
        RotateAnimation rotateAnimation = new RotateAnimation(0, 90, cX, cY);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ERROR_CODE:
                    // obj is the boxed Integer from onErr; CodeHandler maps it to text that is
                    // shown as a short toast and passed to onJoinError.
                    int code = (int) msg.obj;
                    String errorMsg = CodeHandler.getInstance().handleCastError(code);
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    if (onJoinCastLintener != null) {
                        onJoinCastLintener.onJoinError(errorMsg);
                    }
                    break;
                case ERROR_TIP:
                    int type = (int) msg.obj;
                    // Join result JOIN_OK (6) only reports success and shows nothing; any other
                    // result, such as 7, goes through handleCastTip, is reported as a join error
                    // and is shown in a dialog.
                    if (type == JOIN_OK) {
                        if (onJoinCastLintener != null) {
                            onJoinCastLintener.onJoinSuccess();
                        }
                        break;
                    }
                    String msg2 = CodeHandler.getInstance().handleCastTip(type);
                    if (onJoinCastLintener != null) {
                        onJoinCastLintener.onJoinError(msg2);
                    }
                    showTipDialog(msg2);

                    break;
                case CATCH_TIP:
                    boolean isShow = (boolean) msg.obj;
                    if (isShow) {
                        tv_catch_tip.setVisibility(View.VISIBLE);
                    } else {
                        tv_catch_tip.setVisibility(View.GONE);
                    }
                    break;
                case ON_LEAVE:
                    int scode = (int) msg.obj;
                    // Leave code 1 shows nothing; every other code is mapped by handleLeaveError
                    // and shown in a dialog.
                    if (scode == 1) {
                    } else {
                        String Msg = CodeHandler.getInstance().handleLeaveError(scode);
                        showTipDialog(Msg);
                    }
                    break;
                case PLAY_PAUSE:
                    boolean isPublish = (boolean) msg.obj;
                    // When publishing resumes, the latest tip dialog is dismissed, whether it is
                    // the pause dialog or a later tip; a stop opens a new pause dialog.
                    if (isPublish) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    } else {
                        showTipDialog("直播暂停中...");
                    }
                    break;
            }

        }

        ;
    };
    /**
     * 播放器的监听
     */
    OnPlayListener onPlayListener = new OnPlayListener() {
        // Only onCaching, onJoin, onLeave, onErr and onPublish act; each posts its value to
        // mHandler instead of touching views, so the UI work happens on the handler's thread.
        @Override
        public void onInvite(int i, boolean b) {

        }

        @Override
        public void onUserJoin(UserInfo userInfo) {

        }

        @Override
        public void onUserLeave(UserInfo userInfo) {

        }

        @Override
        public void onUserUpdate(UserInfo userInfo) {

        }

        @Override
        public void onMicNotify(int i) {

        }

        @Override
        public void onCameraNotify(int i) {

        }

        @Override
        public void onCaching(boolean caching) {
            // Caching true shows tv_catch_tip and false hides it, through the CATCH_TIP case.
            Message msg = Message.obtain();
            msg.obj = caching;
            msg.what = CATCH_TIP;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onVideoBegin() {

        }

        @Override
        public void onJoin(int joinInfo) {
            android.os.Message msg = android.os.Message.obtain();
            msg.obj = joinInfo;
            msg.what = ERROR_TIP;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onLeave(int code) {
            Message msg = Message.obtain();
            msg.obj = code;
            msg.what = ON_LEAVE;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onErr(int errCode) {
            android.os.Message msg = android.os.Message.obtain();
            msg.obj = errCode;
            msg.what = ERROR_CODE;
            mHandler.sendMessage(msg);
            Log.i("===VideoCastHelper", "i");
        }

        @Override
        public void onGetUserInfo(UserInfo[] userInfos) {

        }

        @Override
        public void onAudioLevel(int i) {

        }

        @Override
        public void onPageSize(int i, int i1, int i2) {

        }

        @Override
        public void onThirdVote(String s) {

        }

        @Override
        public void onGotoPay(PayInfo payInfo) {

        }

        @Override
        public void onVideoEnd() {

        }

        @Override
        public void onPublicMsg(BroadCastMsg broadCastMsg) {

        }

        @Override
        public void onReconnecting() {

        }

        @Override
        public void onPublish(boolean status) {
            android.os.Message msg = android.os.Message.obtain();
            msg.obj = status;
            msg.what = PLAY_PAUSE;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onFileShareDl(int i, String s, String s1) {

        }

        @Override
        public void onFileShare(int i, String s, String s1) {

        }

        @Override
        public void onSubject(String s) {

        }

        @Override
        public void onLottery(int i, String s) {

        }

        @Override
        public void onVideoDataNotify() {

        }

        @Override
        public void onDocSwitch(int i, String s) {

        }

        @Override
        public void onVideoSize(int i, int i1, boolean b) {

        }

        @Override
        public void onRewordEnable(boolean b, boolean b1) {

        }

        @Override
        public void onRedBagTip(RewardResult rewardResult) {

        }

        @Override
        public void onLiveText(String s, String s1) {

        }

        @Override
        public void onIdcList(List<PingEntity> list) {

        }

        @Override
        public void onScreenStatus(boolean b) {

        }

        @Override
        public void onRosterTotal(int i) {

        }

        @Override
        public void onModuleFocus(int i) {

        }

        @Override
        public void onLiveInfo(LiveInfo liveInfo) {

        }

        @Override
        public void onRollcall(int i) {

        }
    };
    /**
     * Registered on the player in init; only public chat is forwarded, and it goes to callBackMsg
     * directly rather than through mHandler, so OnMessagArrive runs on the thread the player calls
     * back on.
     */
    OnChatListener onChatLisenter = new OnChatListener() {
        @Override
        public void onChatWithPublic(ChatMsg chatMsg) {
            String id = chatMsg.getId();
            long senderId = chatMsg.getSenderId();
            String sender = chatMsg.getSender();
            int senderRole = chatMsg.getSenderRole();
            String content = chatMsg.getContent();
            String richText = chatMsg.getRichText();
            int chatId = chatMsg.getChatId();
            long timeStamp = chatMsg.getTimeStamp();
            Log.i("VideoHelper---", id + ":" + chatMsg);
            callBackMsg(chatMsg);
        }

        @Override
        public void onChatWithPerson(ChatMsg chatMsg) {

        }

        @Override
        public void onChatcensor(String s, String s1) {

        }

        @Override
        public void onMute(boolean b) {

        }

        @Override
        public void onPublish(boolean b) {

        }

        @Override
        public void onRoomMute(boolean b) {

        }

        @Override
        public void onReconnection() {

        }

        @Override
        public void onStuPriChat(boolean b) {

        }
    };

    /**
     * Set only by init and zero until then, so joinCast and sendMessage need init to have run
     * first.
     */
    long userId;

    //加入直播
    public void joinCast() {
        // Nick name, number and password must be set before this call, because getInitParam reads
        // them now; the outcome arrives later through onJoin and onErr of onPlayListener.
        InitParam param = getInitParam();
        player.join(context, param, onPlayListener);
    }

    //发送消息
    public void sendMessage(String message) {

        // Each message gets a fresh random UUID as its id, and the fixed role 8 and the current
        // time are set before it is echoed.
        String id = UUID.randomUUID().toString();
        final ChatMsg msg = new ChatMsg(message, message, 0, id);
        msg.setSender(nickName);
        msg.setSenderId(userId);
        msg.setSenderRole(8);
        msg.setTimeStamp(System.currentTimeMillis());

        // The message is echoed to OnMessagArrive before sending, so the sender sees it even if
        // the send fails; the result below is only logged.
        callBackMsg(msg);

        player.chatToPublic(msg, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {
                if (b) {
                    Log.i("---", "发送成功");
                } else {
                    Log.i("---", "发送失败");
                }
            }
        });

    }

    private InitParam getInitParam() {
        InitParam param = new InitParam();
        // Uses the training service type on a fixed domain; the join password is set only when it
        // is neither null nor empty.
        param.setServiceType(ServiceType.TRAINING);
        param.setDomain("training.example");
        param.setNickName(nickName);
        param.setNumber(number);
        param.setUserId(userId);
        if (!TextUtils.isEmpty(password)) {
            param.setJoinPwd(password);
        }
        return param;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void release() {
        // Leaves the session before freeing the player with the same context; calling this before
        // init throws, because player is still null.
        player.leave();
        player.release(context);
    }

    private void callBackMsg(ChatMsg chatMsg) {
        String id = chatMsg.getId();
        long senderId = chatMsg.getSenderId();
        String sender = chatMsg.getSender();
        int senderRole = chatMsg.getSenderRole();
        String content = chatMsg.getContent();
        String richText = chatMsg.getRichText();
        int chatId = chatMsg.getChatId();
        long timeStamp = chatMsg.getTimeStamp();

        if (onMessagArrive != null) {
            String nickname = sender;
            // Plain content wins, and richText is used only when content is null; with no
            // OnMessagArrive registered, the message is dropped.
            String message = content == null ? richText : content;
            MsgData msg = new MsgData();
            msg.setContent(message);
            msg.setNickName(nickname);
            msg.setChatId(chatId);
            msg.setTime(chatMsg.getTimeStamp());

            onMessagArrive.onMessageArrive(msg);
        }
    }

    private OnMessagArrive onMessagArrive;

    public void setOnMessagArrive(OnMessagArrive onMessagArrive) {
        this.onMessagArrive = onMessagArrive;
    }

    public void setOnJoinCastLintener(OnJoinCastLintener listener) {
        this.onJoinCastLintener = listener;
    }

    public void setOnTrunDocListener(OnTrunDocListener listeners) {
        this.onTrunDocListener = listeners;
    }
}
