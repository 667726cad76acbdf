/*
 * Login screen offering password login, a one-tap login helper, and links to registration, code
 * login and password recovery. initWidget reads the saved user and the caller's flag and finds the
 * views. initData prefills saved credentials, attaches click handling and builds the agreement
 * text. A password login is sent only when both fields are filled and the agreement box is
 * checked, and any successful login opens the main screen and finishes this one. The flag is
 * forwarded to registration and code login, and a flag of 100 makes the back key require a double
 * press.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.ui.MainActivity;
import school.lg.overseas.school.utils.ClickUtils;
import school.lg.overseas.school.utils.MyToastUtils;

/**
 * 登录
 *
 */

public class LoginActivity  extends BaseActivityV2 implements View.OnClickListener{

    private EditText number_et,password_et;
    private Button login;
    private TextView rigister;
    private TextView forget_pass;
    private TextView code_login;
    private User user;
    /**
     * Caller-supplied mode, default 0. A value of 100 guards the back key, and the value is passed
     * on to the register and code-login screens.
     */
    private int flag;
    private ImageView ivSeePsw;
    private OneLoginHelper oneLoginHelper;
    
    @BindView(R.id.tv_one_login)
    TextView tvOneLogin;

    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;

    @BindView(R.id.checkboxLogin)
    CheckBox checkboxLogin;


    public static void start(Context context,int flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT,flag);
        context.startActivity(intent);
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getToolBarLayoutId() {
        return 0;
    }

    @Override
    protected void initWidget() {
        // Loaded before initData, which prefills the input fields from it.
        user = UserSource.getUser();
        if (getIntent()!=null){
            flag = getIntent().getIntExtra(Intent.EXTRA_TEXT,0);
        }
        // The views must be found before initData dereferences them during prefill and setClick.
        findView();
        oneLogin();


    }

    private void oneLogin() {
        // The helper is created once and reused when the one-tap label is tapped again; the result
        // listener is reassigned on each call.
        if (oneLoginHelper==null){
            oneLoginHelper = new OneLoginHelper(this);
        }
        oneLoginHelper.oneLogin(this);
        oneLoginHelper.setOnClickListener(new OneLoginHelper.OneLoginListener() {
            @Override
            public void onOk() {
                MainActivity.start(LoginActivity.this);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // Failures with an empty message show no toast.
                if (!TextUtils.isEmpty(msg)){
                    MyToastUtils.showNormalToast(LoginActivity.this,msg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The saved password is prefilled only when a saved phone exists.
        if (!TextUtils.isEmpty(user.getPhone())){
            number_et.setText(user.getPhone());
            password_et.setText(user.getPassword());
        }
        setClick();
        setUserProUi();
    }

    /**
     * 控件点击事件
     */
    private void setClick() {
        login       .setOnClickListener(this);
        rigister    .setOnClickListener(this);
        forget_pass .setOnClickListener(this);
        code_login  .setOnClickListener(this);
        ivSeePsw  .setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void findView() {
        ivSeePsw  = findViewById(R.id.iv_see_psw);
        number_et   = findViewById(R.id.number_et);
        password_et = findViewById(R.id.password_et);
        login       = findViewById(R.id.login);
        rigister    = findViewById(R.id.rigister);
        forget_pass = findViewById(R.id.forget_pass);
        code_login  = findViewById(R.id.to_code_login);
    }


    @Override
    public void onClick(View v) {
          switch (v.getId()){
              case R.id.login://登录按钮
                if (!TextUtils.isEmpty(number_et.getText())){
                    String account = number_et.getText().toString();
                    if (!TextUtils.isEmpty(password_et.getText())){
                        String password = password_et.getText().toString();
                        // The agreement is checked after the field checks, so an empty field is
                        // reported first.
                        if(!checkboxLogin.isChecked()){
                            Toast.makeText(this, "请您先浏览并同意隐私政策及用户协议", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        showLoading();
                        LoginHelper.loginPsw(account, password)
                                .compose(bindToLifecycle())
                                .subscribe(new AweSomeSubscriber<User>() {
                                    @Override
                                    public void _onNext(User o) {
                                        hideLoading();
                                        MainActivity.start(LoginActivity.this);
                                        finish();
                                    }
                                    @Override
                                    public void _onError(int status, String msg) {
                                        hideLoading();
                                        ToastUtils.showShort(msg);
                                    }
                                });
                  }else {
                        Toast.makeText(this,"请填写密码",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"请填写手机号码或者邮箱",Toast.LENGTH_SHORT).show();
                }

                  break;
              case R.id.rigister://注册
                  // Registration and code login replace this screen and inherit the flag.
                  RegisterActivity.start(this,flag);
                  finish();
                  break;
              case R.id.forget_pass://忘记密码
                  // Recovery starts with flag 0 and this screen stays underneath it, so the user
                  // comes back here after resetting.
                  ForgetPasswordActivity.start(this);
                  break;
              case R.id.to_code_login:
                  LoginCodeActivity.start(this,flag);
                  finish();
                  break;
              case R.id.iv_see_psw:
                  // Selected means the password is shown in plain text; toggling again masks it.
                  ivSeePsw.setSelected(!ivSeePsw.isSelected());
                  if (ivSeePsw.isSelected()){
                      password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                  }else {
                      password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                  }
                  break;
          }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With flag 100 the default back handling runs only when ClickUtils reports a double
        // press. Otherwise returning false skips that handling, so a single press does not leave.
        if (keyCode == KeyEvent.KEYCODE_BACK&&flag==100) { //按下的如果是BACK，需双击才退出
            if (ClickUtils.isDoubleClick(LoginActivity.this)){
               return super.onKeyDown(keyCode, event);
            }else{
                return false;
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick(R.id.tv_one_login)
    public void onViewClicked() {
        oneLogin();
    }


    /**
     * 用户协议，隐私政策
     */
    private void setUserProUi() {
        //用户协议 隐私政策
        SpannableString spUser = new SpannableString("《用户协议》");
        SpannableString spPrivacy = new SpannableString("《隐私政策》");

        ClickableSpan clickableSpanProtocol = new ClickableSpan() {// 设置点击事件
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(LoginActivity.this, "《用户协议》", "https://www.app.example/cn/index/privacy");
            }
        };
        // The span covers the whole bracketed label, making all of it clickable.
        spUser.setSpan(clickableSpanProtocol, 0, spUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {// 设置点击事件
            @Override
            public void onClick(View widget) {
                LoadLocalWebViewActivity.start(LoginActivity.this, "《隐私政策》", "https://www.app.example/cn/index/register-protocol?type=4&source=安卓");
            }
        };
        spPrivacy.setSpan(clickableSpanPrivacy, 0, spPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpanUtils spanUtils = new SpanUtils();
        // Each setForegroundColor colors the piece appended just before it, using an opaque ARGB
        // value.
        spanUtils.append("登录即代表您同意")
                .append(spUser).setForegroundColor(0xFF8454CC)
                .append(spPrivacy).setForegroundColor(0xFF8454CC);
        tvBottomTip.setText(spanUtils.create());
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvBottomTip.setMovementMethod(LinkMovementMethod.getInstance());

    }


}
