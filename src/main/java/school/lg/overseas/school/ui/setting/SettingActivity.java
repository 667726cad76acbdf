/*
 * Serves as the main settings screen, where four text rows lead to the profile, privacy, about and
 * cache-clearing actions. The rows are bound in onCreate and dispatched through one click handler,
 * and the profile row checks the login state first, showing a toast otherwise. The screen also
 * listens on RxBus for the logout event until onDestroy, finishing itself when a true value
 * arrives.
 */
package school.lg.overseas.school.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.event.RxBusCode;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.personal.PersonalCenterActivity;
import school.lg.overseas.school.utils.DataCleanManager;
import school.lg.overseas.school.utils.MyToastUtils;

public class SettingActivity extends BaseActivityV2 {
    @BindView(R.id.personInfo)
    TextView personInfo;
    @BindView(R.id.protocolTv)
    TextView protocolTv;
    @BindView(R.id.aboutThinkU)
    TextView aboutThinkU;
    @BindView(R.id.cleanTv)
    TextView cleanTv;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("设置");

    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    protected boolean needRegister() {
        return true;
    }

    @Override
    protected void registerRxBus() {
        super.registerRxBus();
        // Subscribes with this activity as the tag so that unregister(this) in onDestroy removes
        // the subscription; a false payload is ignored and the screen stays open.
        RxBus.getDefault().subscribe(this, RxBusCode.LOGIN_OUT, new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) {
                if (aBoolean) {
                    Log.e("收到退出消息", "onEvent: ");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.personInfo, R.id.protocolTv, R.id.aboutThinkU, R.id.cleanTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personInfo:
                // Guards the profile screen behind the login state; without a login only a toast
                // is shown.
                if (UserSource.isLogin()) {
                    PersonalCenterActivity.start(this);
                }else{
                    MyToastUtils.showNormalToast("请先登录");
                }
                break;
            case R.id.protocolTv:
                ProtocolActivity.start(SettingActivity.this);
                break;
            case R.id.aboutThinkU:
                AboutThinkUActivity.start(this);
                break;
            case R.id.cleanTv:
                // The completion toast is shown as soon as the clean call returns, with no check
                // of its outcome.
                DataCleanManager.cleanApplicationData(this);
                Toast.makeText(this, "清理完成", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the RxBus subscription here keeps a finished activity from receiving later
        // logout events.
        RxBus.getDefault().unregister(this);
    }
}
