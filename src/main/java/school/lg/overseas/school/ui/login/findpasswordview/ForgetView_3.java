/*
 * Final reset step: a password field with a show/hide toggle and a Next button that is enabled
 * only while the text passes RegexUtils.isUsername. The toggle flips the eye icon's selected state
 * and uses that state to choose between plain and masked display, so the icon and the field stay
 * in step. Next hands the field text to the listener set with setNextListener. setPhoneOrEmail
 * writes its argument into the password field itself.
 */
package school.lg.overseas.school.ui.login.findpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.RegexUtils;

import school.lg.overseas.school.R;

public class ForgetView_3 extends LinearLayout {
    private Button btNext;
    private EditText etPsw;
    private boolean isSee = false;
    private ImageView iv_see_psw;
    private onNextListener onNextListener;

    public ForgetView_3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forget_psw_3, this, true);
        etPsw = view.findViewById(R.id.et_input_psw);
        btNext = view.findViewById(R.id.bt_next);
        iv_see_psw = view.findViewById(R.id.iv_see_psw);
        btNext.setEnabled(false);
        // The icon starts unselected, so the first tap selects it and switches the field to plain
        // text.
        iv_see_psw.setSelected(false);
        iv_see_psw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the password is shown. HideReturnsTransformationMethod displays
                // the text as typed, and PasswordTransformationMethod masks it.
                iv_see_psw.setSelected(!iv_see_psw.isSelected());
                if (iv_see_psw.isSelected()) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This follows the same pattern as the phone step: every edit re-runs the check,
                // so text that stops matching disables Next again.
                if (RegexUtils.isUsername(s)) {
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交密码
                if (onNextListener != null)
                    onNextListener.onNext(etPsw.getText().toString());
            }
        });
    }

    /**
     * The shorter constructors chain into the three-argument one, so all inflation and wiring
     * happen there whichever constructor the layout inflater calls.
     */
    public ForgetView_3(Context context) {
        this(context, null);
    }

    public ForgetView_3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setNextListener(onNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        if (etPsw != null)
            etPsw.setText(phoneOrEmail);
    }

    public interface onNextListener {
        void onNext(String password);
    }
}
