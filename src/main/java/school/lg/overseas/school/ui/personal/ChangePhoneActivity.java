/*
 * Rebinds the account's phone number or email address. A tag passed at start chooses the mode; the
 * user requests a verification code for the entered address and then submits the address and code.
 * A code request is checked for format and, when accepted, starts a 60-second countdown on the
 * send view. The submit click on tv checks that both fields are filled and routes to updatePhone
 * or updateEmial. On success the User cached in UserSource gets the new value; the phone path then
 * shows a tip and opens LoginActivity, while the email path simply finishes.
 */
package school.lg.overseas.school.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.LoginHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.view.CodeTextView;
import school.lg.overseas.school.view.pop.BaseTipPop;

/**
 * 重新绑定手机号码或邮箱
 */
public class ChangePhoneActivity extends BaseActivityV2 {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.send_code)
    CodeTextView sendCodeView;

    private int tag;//1：代表邮箱 其他或无：代表手机

    /**
     * The mode travels in Intent.EXTRA_INDEX: pass 1 for email and any other value for phone.
     */
    public static void start(Context context, int tag) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra(Intent.EXTRA_INDEX, tag);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        init();
    }

    private void init() {
        // A missing extra reads as -1 and a null intent leaves the field at 0. Both fall into
        // phone mode, since only 1 selects email.
        if (getIntent() != null)
            tag = getIntent().getIntExtra(Intent.EXTRA_INDEX, -1);
        // Only the title changes with the mode; the same input fields serve both modes.
        if (tag == 1)
            tv_title.setText("邮箱");
        else tv_title.setText("电话");
        setCode();
    }

    private void setCode() {
        // Sets the send view's normal text and its countdown suffix, and routes its clicks to
        // sendCode.
        sendCodeView
                .setNormalText("验证码")
                .setCountDownText("", "秒重发")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sendCode();
                    }
                });
    }

    private void sendCode() {
        if (tag == 1 && !RegexUtils.isEmail(phoneEt.getText().toString())) {
            showToast("请输入正确的邮箱！");
        } else if (tag == 1 && RegexUtils.isEmail(phoneEt.getText().toString())) {
            sendCodeEmail();
        } else if (!RegexUtils.isMobileExact(phoneEt.getText().toString())) {
            showToast("请输入正确的手机号码！");
        } else
            sendCodePhone();
    }

    private void sendCodeEmail() {
        HttpUtil.sendCodeEmail(phoneEt.getText().toString()).subscribe(new AweSomeSubscriber<ResultBean>() {
            @Override
            public void _onNext(ResultBean resultBean) {
                // The countdown starts only on code 1, but the server message is shown either way.
                if (resultBean.getCode() == 1)
                    sendCodeView.startCountDown(60);
                showToast(resultBean.getMessage());
            }

            @Override
            public void _onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void sendCodePhone() {
        // The value 3 is passed to LoginHelper.sendCode unchanged. The countdown and success toast
        // appear only when the result is true; a false result shows nothing.
        LoginHelper.sendCode(phoneEt.getText().toString(), 3).subscribe(new AweSomeSubscriber<Boolean>() {
            @Override
            public void _onNext(Boolean aBoolean) {
                if (aBoolean) {
                    sendCodeView.startCountDown(60);
                    showToast("发送成功");
                }
            }

            @Override
            public void _onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void update() {
        // Only checks that both fields are non-empty. The address format is checked when a code is
        // requested, not here.
        if (!TextUtils.isEmpty(phoneEt.getText().toString()) && !TextUtils.isEmpty(codeEt.getText().toString())) {
            if (tag == 1) {
                updateEmial();
            } else
                updatePhone();
        } else showToast("请先填写修改信息");
    }

    /**
     * 重新绑定手机号码
     */
    private void updatePhone() {
        HttpUtil.updatePhone(phoneEt.getText().toString(),codeEt.getText().toString())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // The cached user is updated before the tip shows, so the new phone is
                        // stored even if the tip never gets to dismiss.
                        if (resultBean.getCode() == 1) {
                            BaseTipPop baseTipPop = new BaseTipPop(ChangePhoneActivity.this);
                            User user = UserSource.getUser();
                            user.setPhone(phoneEt.getText().toString());
                            UserSource.setUser(user);
                            baseTipPop.setTipText("手机号修改成功\n请重新登录")
                            .setTipDrawable(R.mipmap.ic_tip_ok)
                            .setAutoDismiss(true)
                            .setOnAtuoDissmissListener(new BaseTipPop.OnAtuoDissmissListener() {
                                @Override
                                public void dismiss() {
                                    // Unlike the password screen, this path opens LoginActivity
                                    // without clearing the user or calling finishAll, and it
                                    // finishes only this activity.
                                    LoginActivity.start(ChangePhoneActivity.this, 0);
                                    finish();
                                }
                            }).show();

                        } else showToast(resultBean.getMessage());
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 重新绑定邮箱
     */
    private void updateEmial() {
        HttpUtil.updateEmail(phoneEt.getText().toString(), codeEt.getText().toString())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // The server message is shown for any code. Only code 1 updates the cached
                        // email and closes the screen, so after a failure the entered values stay
                        // for a retry.
                        showToast(resultBean.getMessage());
                        if (resultBean.getCode() == 1) {
                            User user = UserSource.getUser();
                            user.setEmail(phoneEt.getText().toString());
                            UserSource.setUser(user);
                            finish();
                        }

                    }

                    @Override
                    public void _onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @OnClick(R.id.tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                update();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_phone;
    }

}
