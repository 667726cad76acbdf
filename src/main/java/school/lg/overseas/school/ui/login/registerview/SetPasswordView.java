/*
 * Registration step that collects a password twice, each field with its own eye icon that toggles
 * between masked and plain display. The two toggles are independent, and each keeps its state only
 * in its icon's selected flag. The view does no validation or comparison: getPassword and
 * getPasswordAgain return the raw texts for the caller to check.
 */
package school.lg.overseas.school.ui.login.registerview;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import school.lg.overseas.school.R;

public class SetPasswordView extends LinearLayout {
    private EditText etPassword, etPasswordAgain;
    private ImageView ivSeePsw,ivSeePswAgain;
    public SetPasswordView(Context context) {
        this(context, null);
    }

    public SetPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_register_set_passw, this, true);
        etPassword = view.findViewById(R.id.password_et);
        etPasswordAgain = view.findViewById(R.id.password_et_again);
        ivSeePsw=view.findViewById(R.id.iv_see_psw);
        ivSeePswAgain=view.findViewById(R.id.iv_see_psw_again);
        ivSeePsw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Flip first, then read the new state: selected shows the text as typed and
               // unselected masks it. Tapping twice returns the field to its starting display.
               ivSeePsw.setSelected(!ivSeePsw.isSelected());
               if (ivSeePsw.isSelected()){
                   etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
               }else{
                   etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
               }
            }
        });
        ivSeePswAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle for the confirmation field. It never touches the first field, so
                // the two fields can differ in visibility.
                ivSeePswAgain.setSelected(!ivSeePswAgain.isSelected());
                if (ivSeePswAgain.isSelected()){
                    etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Returns the text as typed, with no trimming, and an empty string when nothing has been
     * entered.
     */
    public String getPassword() {
        return etPassword.getText().toString();

    }

    public String getPasswordAgain() {
        return etPasswordAgain.getText().toString();

    }
}
