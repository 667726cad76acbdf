/*
 * Two-step phone registration screen. The first step, SendCodeView, collects phone, code and
 * invitation; the second, SetPasswordView, collects the password twice, and each step is swapped
 * into llParent in turn. The bt_register handler branches on `type`: SendCodeView's ok listener
 * sets TYPE_SEND_CODE, and addSetPasswordView sets TYPE_SET_PASSWORD. regist then submits all
 * fields through HttpUtil.register and, when the result code is 1, opens MainActivity. The `flag`
 * from the starting intent is forwarded to the other login screens and changes key handling.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.ui.login.registerview.SendCodeView;
import school.lg.overseas.school.ui.login.registerview.SetPasswordView;
import school.lg.overseas.school.utils.ClickUtils;
import school.lg.overseas.school.utils.HtmlUtil;
import school.lg.overseas.school.view.pop.BaseTipPop;
import school.lg.overseas.school.view.pop.RegistTipPop;

public class RegisterActivity extends BaseActivityV2 {

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.to_psw_login)
    TextView toPswLogin;
    @BindView(R.id.to_no_psw)
    TextView toNoPsw;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.protocolCB)
    CheckBox protocolCB;
    @BindView(R.id.protocolTv)
    TextView protocolTv;

    /**
     * Created once in initWidget and shown when the bottom tip is tapped.
     */
    private RegistTipPop registTipPop;

    /**
     * Replaced with a new popup for each message; only the latest instance is kept.
     */
    private BaseTipPop baseTipPop;

    /**
     * Created on first use and then reused, so phone and code are still readable in regist after
     * the view is removed from llParent.
     */
    private SendCodeView sendCodeView;
    private SetPasswordView setPasswordView;
    private final int TYPE_SEND_CODE = 301;
    private final int TYPE_SET_PASSWORD = 302;
    /**
     * Starts at 0, which matches neither step constant, until SendCodeView's ok listener or
     * addSetPasswordView sets it.
     */
    private int type;
    /**
     * Read from the intent in initWidget, with 0 as the default; 100 turns on the double-press
     * check in onKeyDown.
     */
    private int flag;

    /**
     * The flag travels as an int under Intent.EXTRA_TEXT, the same key initWidget reads it back
     * from.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, flag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_rigister;
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override
    protected void initWidget() {

        super.initWidget();

        if (getIntent() != null) {
            flag = getIntent().getIntExtra(Intent.EXTRA_TEXT, 0);
        }

        // The steps below use llParent, protocolTv, btRegister and tvBottomTip, so they must run
        // after bind fills those fields.
        ButterKnife.bind(this);

        addSendCodeView();

        setProcolTv();

        btRegister.setText("下一步");
        // Stays disabled until the SendCodeView watcher reports true or the agree icon is selected
        // with phone and code filled.
        btRegister.setEnabled(false);

        tvBottomTip.setText(HtmlUtil.fromHtml(getString(R.string.str_regist_tip_bottom)));

        registTipPop = new RegistTipPop(this);
    }

    /**
     * Puts two clickable titles after "已经阅读并同意"; each opens LoadLocalWebViewActivity with its
     * title and a URL.
     */
    private void setProcolTv() {
        SpannableString spanProcol = new SpannableString("《用户协议》");
        SpannableString spanPrivacy = new SpannableString("《隐私政策》");
        spanProcol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(RegisterActivity.this, "《用户协议》", "https://www.school-app.example/cn/index/privacy");
            }
        }, 0, spanProcol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(RegisterActivity.this, "《隐私政策》", "https://www.school-app.example/cn/index/register-protocol?type=4&source=安卓");
            }
        }, 0, spanPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("已经阅读并同意")
                .append(spanProcol).setForegroundColor(0xFF8454CC)
                .append(spanPrivacy).setForegroundColor(0xFF8454CC);
        protocolTv.setText(spanUtils.create());
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans and
        // the links would do nothing.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void addSendCodeView() {
        if (sendCodeView == null) {
            sendCodeView = new SendCodeView(this);
        }
        sendCodeView.setCodeClickView();
        // This is the only place that sets TYPE_SEND_CODE; until it runs, a filled form still ends
        // in "请先获取验证码！".
        sendCodeView.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = TYPE_SEND_CODE;
            }
        });
        sendCodeView.setMonTextViewWatchListener(new SendCodeView.onTextViewWatchListener() {
            @Override
            public void onWatch(boolean isTure) {
                // Only enables the button; a later false leaves it enabled.
                if (isTure) {
                    btRegister.setEnabled(true);
                }
            }
        });

        // Clearing first keeps exactly one step view in llParent.
        llParent.removeAllViews();
        llParent.addView(sendCodeView);
    }

    private void addSetPasswordView() {
        type = TYPE_SET_PASSWORD;
        if (setPasswordView == null) {
            setPasswordView = new SetPasswordView(this);
        }
        llParent.removeAllViews();
        llParent.addView(setPasswordView);
    }


    /**
     * bt_register first requires protocolCB to be checked. Once type is set, the empty-field
     * checks are skipped. For example, with type 0 and both fields filled, no branch below
     * matches, so the press shows "请先获取验证码！".
     */
    @OnClick({R.id.bt_register, R.id.to_psw_login, R.id.to_no_psw, R.id.tv_bottom_tip, R.id.iv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register://下一步或注册
                if (!protocolCB.isChecked()) {
                    Toast.makeText(this, "请先阅读并同意用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type == TYPE_SEND_CODE || type == TYPE_SET_PASSWORD) {

                } else if (TextUtils.isEmpty(sendCodeView.getPhone())) {
                    ToastUtils.showShort("请先输入手机号");
                    return;
                } else if (TextUtils.isEmpty(sendCodeView.getCode())) {
                    ToastUtils.showShort("请先输入验证码");
                    return;
                }

                // Moves to the password step only when both code and phone are non-empty; with
                // either empty, this press does nothing.
                if (type == TYPE_SEND_CODE) {
                    if (!TextUtils.isEmpty(sendCodeView.getCode()) && !TextUtils.isEmpty(sendCodeView.getPhone())) {
                        addSetPasswordView();
                        btRegister.setText("注册");
                    }

                } else if (type == TYPE_SET_PASSWORD) {

                    // A mismatch shows an auto-dismissing warning and does not send anything.
                    if (!setPasswordView.getPassword().equals(setPasswordView.getPasswordAgain())) {
                        baseTipPop = new BaseTipPop(RegisterActivity.this);
                        baseTipPop.setTipText("请确认密码！")
                                .setTipDrawable(R.mipmap.ic_tip_wran)
                                .setAutoDismiss(true)
                                .show();
                        return;
                    }

                    regist();
                } else {
                    ToastUtils.showShort("请先获取验证码！");
                }
                break;
            case R.id.to_psw_login://密码登录
                LoginActivity.start(RegisterActivity.this, flag);
                finish();
                break;
            case R.id.to_no_psw://无密码登录
                LoginCodeActivity.start(RegisterActivity.this, flag);
                finish();
                break;
            case R.id.tv_bottom_tip:
                registTipPop.showPop();
                break;
            // Toggles the agree icon. Deselecting disables the button; selecting enables it only
            // when code and phone are both filled.
            case R.id.iv_agree:
                if (ivAgree.isSelected()) {
                    ivAgree.setSelected(false);
                    btRegister.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(sendCodeView.getCode()) && !TextUtils.isEmpty(sendCodeView.getPhone())) {
                        btRegister.setEnabled(true);
                    }
                    ivAgree.setSelected(true);
                }
                break;
        }
    }

    /**
     * When flag is 100, a key reaches the default handling only if ClickUtils.isDoubleClick
     * reports true; otherwise false is returned and the default action, such as back, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (flag == 100) {
            if (ClickUtils.isDoubleClick(this)) {
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Phone, code and invitation come from sendCodeView, and the password from setPasswordView,
     * which exists because this runs only in the password step.
     */
    private void regist() {
        HttpUtil.register(sendCodeView.getPhone(), sendCodeView.getCode(), setPasswordView.getPassword(), sendCodeView.getInvitation())
                .compose(this.<ResultBean>bindToLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // Only code 1 counts as success; any other code shows the server's message
                        // and leaves the screen open.
                        if (resultBean.getCode() == 1) {
                            baseTipPop = new BaseTipPop(RegisterActivity.this);
                            baseTipPop.setTipText("注册成功！请登录")
                                    .setTipDrawable(R.mipmap.ic_tip_ok)
                                    .setAutoDismiss(true)
                                    .setOnAtuoDissmissListener(new BaseTipPop.OnAtuoDissmissListener() {
                                        @Override
                                        public void dismiss() {
                                            // MainActivity opens, and this screen closes, only
                                            // after the success tip dismisses itself.
                                            MainActivity.start(RegisterActivity.this);
                                            finish();
                                        }
                                    })
                                    .show();

                        } else {
                            ToastUtils.showShort(resultBean.getMessage());
                        }

                    }

                    @Override
                    public void _onError(int code, String msg) {
                        baseTipPop = new BaseTipPop(RegisterActivity.this);
                        baseTipPop.setTipText(msg)
                                .setTipDrawable(R.mipmap.ic_tip_wran)
                                .setAutoDismiss(true)
                                .show();
                    }
                });
    }
}
