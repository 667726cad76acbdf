/*
 * Second reset step: it shows where a code was sent and collects the code through a
 * VerificationCodeInput, passing the finished code to the listener's onNextTwo. A resend label
 * with a 60-second countdown is configured and started as soon as the view is built, so the timer
 * runs from construction rather than from any send call. setPhoneOrEmail stores the target and
 * writes it into the "sent to" label.
 */
package school.lg.overseas.school.ui.login.findpasswordview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.CodeTextView;
import school.lg.overseas.school.view.VerificationCodeInput;

public class ForgetView_2 extends LinearLayout {
    private TextView tvSend;
    private CodeTextView tvSendCode;
    private VerificationCodeInput inputView;
    private String phoneOrEmail;
    private onNextListener onNextListener;

    public ForgetView_2(Context context) {
        this(context, null);
    }

    public ForgetView_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForgetView_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forget_psw_2, this, true);
        tvSend = view.findViewById(R.id.tv_send);
        tvSendCode = view.findViewById(R.id.tv_send_code);
        inputView = view.findViewById(R.id.code_input);
        inputView.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // This fires when the input reports completion. If no listener is set yet, the
                // completed code is dropped, because nothing keeps it to pass on later.
                if (onNextListener != null)
                    onNextListener.onNextTwo(content);
            }
        });

        tvSendCode.setNormalText("获取验证码").setCountDownText("", "秒后可重新获取").setOnCountDownFinishListener(new CodeTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {

            }
        }).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The countdown starts at 60 seconds right away, so the label counts down even before a
        // caller has supplied the target through setPhoneOrEmail.
        tvSendCode.startCountDown(60);
    }

    public void setNextListener(onNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        this.phoneOrEmail = phoneOrEmail;
        if (tvSend != null)
            tvSend.setText(String.format("已发送至：%s", phoneOrEmail));
    }

    public interface onNextListener {
        void onNextTwo(String code);
    }
}
