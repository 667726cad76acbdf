/*
 * First step of the password-reset form: a phone field and a Next button, where the button is
 * enabled only while the typed text passes RegexUtils.isMobileExact. Pressing Next hands the
 * current field text to the listener set through setNextListener, and with no listener the press
 * does nothing. setPhoneOrEmail prefills the field, and setText fires the same text watcher, so
 * the button state follows the prefilled value.
 */
package school.lg.overseas.school.ui.login.findpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.RegexUtils;

import school.lg.overseas.school.R;

public class ForgetView_1 extends LinearLayout {
    private EditText etPhone;
    private Button btNext;
    private onNextListener onNextListener;

    public ForgetView_1(Context context) {
        this(context, null);
    }

    public ForgetView_1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForgetView_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true puts the layout's views inside this
        // LinearLayout, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_forget_psw_1, this, true);
        etPhone = view.findViewById(R.id.et_input_phone);
        btNext = view.findViewById(R.id.bt_next);
        //默认不可点击
        btNext.setEnabled(false);
        //仅在手机号格式正确时可点击
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every edit, so deleting one digit from a valid number disables
                // Next again.
                if (RegexUtils.isMobileExact(s.toString())) {
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btNext.setOnClickListener(

                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onNextListener != null) {
                            // The text is read at click time, and because every edit re-runs the
                            // check, it is the same text that last enabled the button.
                            onNextListener.onNext(etPhone.getText().toString());
                        }
                    }
                }

        );

    }

    public void setNextListener(onNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public void setPhoneOrEmail(String phoneOrEmail) {
        if (etPhone != null)
            etPhone.setText(phoneOrEmail);
    }

    public interface onNextListener {
        void onNext(String phone);
    }
}
