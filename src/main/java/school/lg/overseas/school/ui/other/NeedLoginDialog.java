package school.lg.overseas.school.ui.other;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import school.lg.overseas.school.R;
import school.lg.overseas.school.ui.login.LoginActivity;

/**
 * Told by the server that the session is gone: asks the user to log in, and opens the login screen on "login".
 */
public class NeedLoginDialog extends Dialog implements View.OnClickListener {

    public NeedLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_need_login);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login) {
            LoginActivity.start(getContext());
        }
        dismiss();
    }
}
