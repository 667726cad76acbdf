/*
 * Walks the user through resetting a password in three screens that replace each other inside one
 * container: enter a phone or email, enter the code sent to it, then enter a new password. Each
 * step stores its input in a field and builds the next view, so the final request carries the
 * phone, code and password collected along the way. The step views are created once and reused.
 * The caller can override the title, and a flag of 1004 turns success into a forced re-login
 * instead of simply closing.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.findpasswordview.ForgetView_1;
import school.lg.overseas.school.ui.login.findpasswordview.ForgetView_2;
import school.lg.overseas.school.ui.login.findpasswordview.ForgetView_3;
import school.lg.overseas.school.view.pop.BaseTipPop;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Step markers 201, 202 and 203, recorded in step as each view is shown.
     */
    private final int STEP_1 = 201;
    private final int STEP_2 = STEP_1 + 1;
    private final int STEP_3 = STEP_2 + 1;
    /**
     * 步骤  控制页面显示
     */
    private int step;
    private ForgetView_1 phoneView;
    private ForgetView_2 codeView;
    private ForgetView_3 passView;//第三步
    private String phone;//用户输入的手机号
    private String code;//用户输入的验证码
    private String passw;//用户输入的密码
    private String title = "找回密码";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        context.startActivity(intent);
    }

    private int flag = 0;
    /**
     * The flag travels in EXTRA_PACKAGE_NAME as an int; onCreate reads it with default 0, and only
     * 1004 changes behavior.
     */
    public static void start(Context context, String title, int flag) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        // Without a title extra the default title stays, and without a flag extra the flag is 0.
        if (getIntent() != null) {
            String extraTitle = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            if (extraTitle != null) {
                title = extraTitle;
            }
            flag = getIntent().getIntExtra(Intent.EXTRA_PACKAGE_NAME,0);
        }
        titleTv.setText(title);
        addPhoneView();
    }


    private void addPhoneView() {
        if (phoneView == null) {
            phoneView = new ForgetView_1(this);
        }
        // Empties the input each time this step is shown.
        phoneView.setPhoneOrEmail("");
        phoneView.setNextListener(new ForgetView_1.onNextListener() {
            @Override
            public void onNext(String text) {
                    phone = text;
                    // The code view appears only after the send request succeeds. On failure the
                    // server message is toasted and the user stays on this step to retry.
                    LoginHelper.sendCode(phone, 2).subscribe(new AweSomeSubscriber<Boolean>() {
                        @Override
                        public void _onNext(Boolean aBoolean) {
                            addCodeView(phone);
                            toast("验证码发送成功");
                        }

                        @Override
                        public void _onError(int status, String msg) {
                            toast(msg);
                        }
                    });
            }
        });
        step = STEP_1;
        // Clearing the container first keeps exactly one step view visible.
        llParent.removeAllViews();
        llParent.addView(phoneView);
    }

    private void addCodeView(String text) {
        if (codeView == null) {
            codeView = new ForgetView_2(this);
        }
        // Passes the entered phone or email on to the code view.
        codeView.setPhoneOrEmail(text);
        codeView.setNextListener(new ForgetView_2.onNextListener() {
            @Override
            public void onNextTwo(String text) {
                // The code is only stored here; it reaches the server together with the new
                // password in step three.
                code = text;
                addPassView();
            }
        });
        step = STEP_2;
        llParent.removeAllViews();
        llParent.addView(codeView);
    }

    private void addPassView() {
        if (passView == null) {
            passView = new ForgetView_3(this);
        }

        passView.setNextListener(new ForgetView_3.onNextListener() {
            @Override
            public void onNext(String text) {
                //点击下一步或完成后的回调
                passw = text;
                // Sends the values gathered in all three steps in one request.
                HttpUtil.findPsw(phone,code,passw)
                        .subscribe(new AweSomeSubscriber<ResultBean>() {
                            @Override
                            public void _onNext(ResultBean resultBean) {
                                // Code 1 means the password was changed. Any other code shows the
                                // server message and leaves the password view up, so the user can
                                // retry.
                                if(resultBean.getCode()==1){
                                    if (flag==1004){
                                       // With flag 1004 the saved user is cleared. Once the tip
                                       // auto-dismisses, the login screen opens and this activity
                                       // finishes.
                                       UserSource.clearUser();
                                        new BaseTipPop(ForgetPasswordActivity.this)
                                                .setTipText("密码修改成功\n请重新登录")
                                                .setTipDrawable(R.mipmap.ic_tip_ok).setAutoDismiss(true)
                                                .setOnAtuoDissmissListener(new BaseTipPop.OnAtuoDissmissListener() {
                                                    @Override
                                                    public void dismiss() {
                                                        // Flag 0 means the login screen's back key is not
                                                        // guarded by a double press.
                                                        LoginActivity.start(ForgetPasswordActivity.this,0);
                                                        finish();
                                                    }
                                                }).show();
                                    }else {
                                        // Callers without flag 1004 just get this screen closed.
                                        finishWithAnim();
                                    }
                                }else {
                                    toast(resultBean.getMessage());
                                }
                            }

                            @Override
                            public void _onError(int status, String msg) {
                                toast(msg);
                            }
                        });
            }
        });
        step = STEP_3;
        llParent.removeAllViews();
        llParent.addView(passView);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Back closes the flow from whichever step is showing.
        finishWithAnim();
    }
}
