/*
 * Drives the phone-plus-SMS-code login screen. initWidget reads the launch flag, then wires two
 * text watchers so the code-request view is enabled only for a valid mobile number and the login
 * button only when that number is paired with a six-character code. The phone field is prefilled
 * from the stored user after its watcher is attached, so the prefill runs the same checks. Tapping
 * the code view calls LoginHelper.sendCode and starts a 60-second countdown. Tapping login
 * requires the agreement checkbox, then calls LoginHelper.loginCode and routes by the returned
 * user's check value; flag 100 changes where success leads and how back behaves.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.personal.NameActivity;
import school.lg.overseas.school.utils.ClickUtils;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.view.CodeTextView;

public class LoginCodeActivity extends BaseActivityV2 {
    /**
     * Launch flag read from Intent.EXTRA_TEXT in initWidget, 0 when absent. Value 100 makes a
     * successful login open MainActivity and makes back need a double press; it is also handed on
     * to RegisterActivity.
     */
    private int flag;
    /**
     * Puts flag under Intent.EXTRA_TEXT, the same key initWidget reads back with getIntExtra.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT,flag);
        context.startActivity(intent);
    }

    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_code)
    EditText etInputCode;
    @BindView(R.id.tv_code_view)
    CodeTextView tvCodeView;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.to_psw_login)
    TextView toPswLogin;
    @BindView(R.id.to_forget_psw)
    TextView toForgetPsw;
    @BindView(R.id.to_regist)
    TextView toRegist;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.checkboxLogin)
    CheckBox checkboxLogin;

    /**
     * Supplies no toolbar layout id (0) to BaseActivityV2.
     */
    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login_2;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        if (getIntent() != null) {
            flag = getIntent().getIntExtra(Intent.EXTRA_TEXT,0);
        }
        // Order matters: initView disables both controls first, and addPhone comes after so that
        // prefilling the phone fires its watcher and re-enables the code view for a valid stored
        // number.
        initView();
        setCodeView();
        addPhone();
        addCodeListener();
        setUserProUi();
    }

    /**
     * Start state: login button and code view disabled, code view grey, until the watchers see
     * valid input.
     */
    private void initView() {
        btLogin.setEnabled(false);
        tvCodeView.setEnabled(false);
        tvCodeView.setTextColor(getResources().getColor(R.color.gray_text));
    }

    /**
     * Attaches the phone watcher, then prefills the stored phone. Because setText fires
     * onTextChanged, a valid stored number enables the code view at once; a null user or empty
     * phone leaves the field blank and both controls disabled.
     */
    private void addPhone() {
        User user = UserSource.getUser();
        etInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isMobileExact decides both the code view's enabled state and its colour: accent
                // when enabled, grey when not.
                if (RegexUtils.isMobileExact(s.toString())) {
                    tvCodeView.setTextColor(getResources().getColor(R.color.colorAccent));
                    tvCodeView.setEnabled(true);
                } else {
                    tvCodeView.setTextColor(getResources().getColor(R.color.gray_text));
                    tvCodeView.setEnabled(false);
                }
                // The login button depends on both fields, so phone edits recheck it too; e.g. a
                // six-character code already typed plus a number made invalid disables the button.
                setBtLogin();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            etInputPhone.setText(user.getPhone());
        }

    }

    /**
     * Mirrors setBtLogin but reads the code from s, whose length in onTextChanged is already the
     * post-edit length.
     */
    private void addCodeListener() {
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 6 characters: 5 or 7 keep the button disabled. The characters are not
                // checked to be digits here.
                if (s.length() == 6 && RegexUtils.isMobileExact(etInputPhone.getText().toString())) {
                    btLogin.setEnabled(true);
                } else {
                    btLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shared login-button rule used by the phone watcher: code length exactly 6 and a phone that
     * passes isMobileExact.
     */
    private void setBtLogin() {
        if (etInputCode.getText().toString().length() == 6 && RegexUtils.isMobileExact(etInputPhone.getText().toString())) {
            btLogin.setEnabled(true);
        } else {
            btLogin.setEnabled(false);
        }
    }

    /**
     * Sets the idle label ("get verification code") and the countdown suffix ("seconds to
     * resend"), then the click handler that requests a code.
     */
    private void setCodeView() {
        tvCodeView.setNormalText("获取验证码").setCountDownText("", "秒重发")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 is passed to sendCode; compose(bindToLifecycle()) ties the
                        // request to this activity's lifecycle.
                        LoginHelper.sendCode(etInputPhone.getText().toString(), 0).compose(bindToLifecycle()).subscribe(new AweSomeSubscriber<Boolean>() {
                            @Override
                            public void _onNext(Boolean aBoolean) {
                                // The 60-second countdown starts for any emitted value, while the
                                // toast shows only for true; an error just toasts its message and
                                // leaves the view tappable.
                                if (aBoolean) {
                                    ToastUtils.showShort("发送成功");
                                }
                                tvCodeView.startCountDown(60);
                            }

                            @Override
                            public void _onError(int code, String msg) {
                                ToastUtils.showShort(msg);

                            }
                        });

                    }
                });
    }


    /**
     * Handles the login button and the three navigation links, all routed here by the binding
     * class and told apart by view id.
     */
    @OnClick({R.id.bt_login, R.id.to_psw_login, R.id.to_forget_psw, R.id.to_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // The button is enabled only when both fields are valid, so this is a guard that
                // returns without feedback.
                if (TextUtils.isEmpty(etInputCode.getText().toString()) || TextUtils.isEmpty(etInputPhone.getText().toString())) {
                    return;
                }
                // The agreement checkbox is not part of the enable rule, so the button can be
                // tapped unchecked and this toast is what stops the request.
                if (!checkboxLogin.isChecked()) {
                    Toast.makeText(this, "请您先浏览并同意隐私政策及用户协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                LoginHelper.loginCode(etInputPhone.getText().toString(), etInputCode.getText().toString()).compose(bindToLifecycle()).subscribe(new AweSomeSubscriber<User>() {
                    @Override
                    public void _onNext(User user) {
                        // A check value of 1 posts RefreshEvent 610 and closes the screen, opening
                        // MainActivity first only when flag is 100. Any other value opens
                        // NameActivity with 1003 and closes this screen.
                        if (user.getCheck() == 1) {
                            ToastUtils.showShort("登录成功");
                            EventBus.getDefault().post(new RefreshEvent(610, true));
                            if (flag == 100){
                                MainActivity.start(LoginCodeActivity.this);
                            }
                            finish();
                        } else {
                            NameActivity.start(LoginCodeActivity.this, 1003);
                            finish();
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

                break;
            // Password login and registration replace this screen by finishing it; forgot-password
            // opens on top and this screen stays.
            case R.id.to_psw_login:
                LoginActivity.start(this);
                finish();
                break;
            case R.id.to_forget_psw:
                ForgetPasswordActivity.start(this);
                break;
            case R.id.to_regist:
                RegisterActivity.start(this,flag);
                finish();
                break;
        }
    }

    /**
     * With flag 100, back reaches super only when ClickUtils.isDoubleClick reports a double press;
     * a single press returns false without calling super, so the activity stays open. Other flags
     * and keys take the default path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && flag == 100) {
            boolean doubleClick = ClickUtils.isDoubleClick(this);
            if (doubleClick) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created lazily on the first one-tap login and reused for later taps.
     */
    private OneLoginHelper oneLoginHelper;
    /**
     * Starts one-tap login and registers callbacks: success opens MainActivity and closes this
     * screen, failure toasts the message only when it is non-empty.
     */
    private void oneLogin(){
        if (oneLoginHelper == null) {
            oneLoginHelper = new OneLoginHelper(this);
        }
        oneLoginHelper.oneLogin(this);
        oneLoginHelper.setOnClickListener(new OneLoginHelper.OneLoginListener() {
            @Override
            public void onOk(){
                MainActivity.start(LoginCodeActivity.this);
                finish();
            }
            @Override
            public void onFail(String msg) {
                if (!TextUtils.isEmpty(msg)){
                    MyToastUtils.showNormalToast(LoginCodeActivity.this, msg);
                }
            }

        });

    }
    /**
     * No-argument overload bound to tv_one_login, separate from the View-taking handler above.
     */
    @OnClick(R.id.tv_one_login)
    public void onViewClicked() {
        oneLogin();
    }

    /**
     * Builds the footer: a lead-in sentence followed by two clickable bracketed titles, each
     * opening LoadLocalWebViewActivity with its title and page address.
     */
    private void setUserProUi(){
        SpannableString spannableString = new SpannableString("《用户协议》");
        SpannableString spannableString2 = new SpannableString("《隐私政策》");
        // Each span covers the whole title, 0 to length, with exclusive bounds, so text appended
        // next to it does not become clickable.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(LoginCodeActivity.this, "《用户协议》", "https://www.study-abroad.example/cn/index/privacy");
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(LoginCodeActivity.this, "《隐私政策》", "https://www.study-abroad.example/cn/index/register-protocol?type=4&source=安卓");
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils spanUtils = new SpanUtils();
        // setForegroundColor applies to the segment just appended, so both titles get 0xff8454cc
        // while the lead-in keeps the default colour.
        spanUtils.append("登录即代表您同意").append(spannableString).setForegroundColor(0xff8454cc)
                .append(spannableString2).setForegroundColor(0xff8454cc);
        tvBottomTip.setText(spanUtils.create());
        // Without LinkMovementMethod, taps on a ClickableSpan inside a TextView never reach its
        // onClick.
        tvBottomTip.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
