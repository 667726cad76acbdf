package school.lg.overseas.school.ui.login;

import android.content.Context;

import school.lg.overseas.school.utils.MyToastUtils;

/**
 * For actions that need a signed-in user: shows the tip and opens the login screen.
 */
public class LoginTipHelper {

    public static void needLogin(Context context, String tip) {
        MyToastUtils.showNormalToast(context, tip);
        LoginActivity.start(context);
    }
}
