/*
 * Handles a JPush custom message opened from an intent. It parses the message JSON into PushData,
 * reports its id to the server, then opens the main screen and hands the raw message to
 * ActionNotificationOpenedManager. A missing bundle, an empty message, unparsable JSON or an empty
 * id finishes the activity without reporting.
 */
package school.lg.overseas.school.push;

import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.utils.JsonUtil;

public class LGWJpushActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The loading dialog stays up while the report request runs, since the jump waits for its
        // reply.
        showLoadDialog();
        initData();
    }

    private void initData() {
       if (getIntent()==null){
           return;
       }
        Bundle bundle = getIntent().getExtras();
        if (bundle==null){
            finish();
            return;
        }
        final  String message = bundle.getString("cn.jpush.android.MESSAGE");
        if (TextUtils.isEmpty(message)){
            finish();
            return;
        }
        PushData pushData = JsonUtil.GsonToBean(message, PushData.class);
        if (pushData==null|| TextUtils.isEmpty(pushData.getId())){
            finish();
            return;
        }
        // dealMessage runs only when the report emits a result, and it forwards the original
        // string, not the parsed bean.
        HttpUtil.reportPush(pushData.getId()).subscribe(new Consumer<ResultBean>() {
            @Override
            public void accept(ResultBean resultBean) throws Exception {
                dealMessage(message);
            }
        });


    }

    private void dealMessage(String message) {
        // MainActivity starts first so the target screen opened next sits above it.
        MainActivity.start(this);
        Bundle bundle = new Bundle();
        bundle.putString("pushData",message);
        ActionNotificationOpenedManager.Companion.getInstance(this).jumpActivity(bundle);
        finish();
    }


}
