/*
 * Handles a tap on a JPush notification. It finds the message JSON in the intent data URI, or
 * failing that in the JMessageExtra extra, and reports the click to JPush. If the n_extras field
 * parses into PushData, it reports that id to the server and asks ActionNotificationOpenedManager
 * to open the matching screen. Every path, including a missing message or a JSONException, starts
 * MainActivity and finishes this activity.
 */
package school.lg.overseas.school.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.utils.JsonUtil;

/**
 * 此类只用作点击push消息之后，跳转到主页面。不做其他功能使用
 */
public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    // 在通知栏内容区的内容
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare TextView serves as content, since the activity finishes inside onCreate.
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        //获取富媒体跳转url
        String data = null;
        // The data URI takes precedence; the extras are read only when it is absent or empty.
        if (getIntent().getData() != null)
            data = getIntent().getData().toString();
        //获取自定义参数
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null)
            data = getIntent().getExtras().getString("JMessageExtra");
        Log.w(TAG, "msg content is " + data);
        if (TextUtils.isEmpty(data)) {
            MainActivity.start(this);
            finish();
            return;
        }
        //根据附加字段中key，来区分跳转页面
        try {
            JSONObject obj = new JSONObject(data);
            String msgId = obj.optString(KEY_MSGID);
            // optInt yields 0 when rom_type is missing, and the byte cast keeps only the low 8
            // bits, so 300 becomes 44.
            byte rommType = (byte) obj.optInt(KEY_WHICH_PUSH_SDK);
            String extraValue = obj.optString(KEY_EXTRAS);
            // 向JPush Server上报通知栏点击事件
            JPushInterface.reportNotificationOpened(this, msgId, rommType);
            LogUtils.d("测试测试通知"+extraValue);




            // optString yields an empty string when n_extras is missing, which lands here and
            // opens only the main screen.
            if (TextUtils.isEmpty(extraValue)) {
                MainActivity.start(this);
                finish();
                return;
            }

            PushData pushData = JsonUtil.GsonToBean(extraValue, PushData.class);

            if (pushData==null) {
                MainActivity.start(this);
                finish();
                return;
            }

            if (!TextUtils.isEmpty(pushData.getId())) {
                // This report is fire-and-forget: unlike the path in LGWJpushActivity, navigation
                // below does not wait for its reply. An empty id skips the report but still
                // navigates.
                HttpUtil.reportPush(pushData.getId()).subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean resultBean) throws Exception {
                        Log.e(TAG, "accept: " + resultBean.getCode());
                    }
                });
            }

            MainActivity.start(this);

            Bundle bundle = new Bundle();
            bundle.putString("pushData",extraValue);
            ActionNotificationOpenedManager.Companion.getInstance(this).jumpActivity(bundle);
            finish();
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
            MainActivity.start(this);
            finish();
        }

    }

}
