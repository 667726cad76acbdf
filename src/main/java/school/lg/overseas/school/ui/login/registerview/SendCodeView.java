/*
 * Registration step for the phone number, SMS code and invitation code. Sending a code takes two
 * chained requests: fetch a verification value for the phone, sign it with an MD5 over a fixed
 * prefix plus that value, then request the SMS with that signature. The send button gets this
 * behaviour only after setCodeClickView is called. The constructor wires only a watcher that calls
 * the watch listener with true once the code has more than five characters and the phone field is
 * non-empty. Callers read the entered values back through getPhone, getCode and getInvitation.
 */
package school.lg.overseas.school.ui.login.registerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.privetix.common.utils.MD5Util;

import io.reactivex.functions.Consumer;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.view.CodeTextView;
import school.lg.overseas.school.view.pop.BaseTipPop;

public class SendCodeView extends LinearLayout {
    private EditText etPhone, etCode, etInvation;
    private CodeTextView codeTextView;
    private View.OnClickListener okListener;
    private Context context;
    private BaseTipPop baseTipPop;
    private onTextViewWatchListener monTextViewWatchListener;

    public SendCodeView(Context context) {
        this(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(context).inflate(R.layout.layout_register_sendcode, this, true);
        etPhone = v.findViewById(R.id.number_et);
        etCode = v.findViewById(R.id.code_et);
        codeTextView = v.findViewById(R.id.send_code);
        etInvation = v.findViewById(R.id.et_invitation);
        // The Context is kept for the toasts and the success popup, which both need it.
        this.context = context;

        RxTextView.textChanges(etCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // Six or more characters count as entered. For example, a 6-digit code fires the
                // listener on its sixth character and again on each later change. Nothing is
                // reported when the length drops back.
                if (charSequence.length() > 5) {

                    if (monTextViewWatchListener != null) {
                        if (!TextUtils.isEmpty(etPhone.getText())) {
                            monTextViewWatchListener.onWatch(true);
                        }
                    }
                }
            }
        });

    }

    public void setCodeClickView() {

        codeTextView.setNormalText("获取验证码").setCountDownText("", "秒重发").setOnClickListener(view -> {
            // An empty phone field returns silently, while a non-empty but malformed number gets
            // the toast below.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                return;
            }
            if (RegexUtils.isMobileExact(etPhone.getText().toString())) {
                //先取校验码，签名后再请求发送短信
                HttpUtil.getVerifyCode(etPhone.getText().toString()).flatMap(resultBean -> {
                    // The signature depends on the first response, so sendCode cannot start until
                    // getVerifyCode has emitted. The phone field is read again here, at response
                    // time.
                    String s = MD5Util.MD5("YOUR_SIGN_SALT" + resultBean.getData().getVerificationCode());
                    return HttpUtil.sendCode(etPhone.getText().toString(), 1, s);
                }).subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // A code of 1 is the success case. Any other code shows the server's
                        // message and starts no countdown.
                        if (resultBean.getCode() == 1) {
                            baseTipPop = new BaseTipPop(context);
                            baseTipPop.setTipText("验证码发送成功！").setTipDrawable(R.mipmap.ic_tip_ok).setAutoDismiss(true).show();
                            codeTextView.startCountDown(60);
                            if (okListener != null) {
                                // okListener is called only after a successful send, and it
                                // receives the send button itself as the clicked view.
                                okListener.onClick(view);
                            }

                        } else {
                            setToast(resultBean.getMessage());
                        }
                    }

                    @Override
                    public void _onError(int errorCode, String errorMessage) {
                        setToast(errorMessage);
                    }
                });
            } else {
                setToast("请输入正确的手机号码！");
            }

        });
    }

    public void setOkListener(OnClickListener okListener) {
        this.okListener = okListener;
    }

    private void setToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    public String getCode() {
        return etCode.getText().toString();

    }

    public String getPhone() {

        return etPhone.getText().toString();
    }

    public void setMonTextViewWatchListener(onTextViewWatchListener monTextViewWatchListener) {
        this.monTextViewWatchListener = monTextViewWatchListener;
    }

    public String getInvitation() {
        return etInvation.getText().toString();
    }

    public interface onTextViewWatchListener {
        void onWatch(boolean isAvailable);
    }
}
