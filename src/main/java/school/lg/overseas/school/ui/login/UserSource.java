/*
 * Stores the logged-in user, cookie and token in shared preferences under the keys "user_data",
 * "user_cookie" and "user_token"; the user is saved as JSON passed through SafeStrategy.
 */
package school.lg.overseas.school.ui.login;

import android.text.TextUtils;

import school.lg.overseas.school.bean.User;
import school.lg.overseas.school.utils.JsonUtil;
import school.lg.overseas.school.utils.SafeStrategy;
import school.lg.overseas.school.utils.SharedPreferencesUtils;

public class UserSource {

    /**
     * Returns a fresh User when the decoded stored value is empty, so callers get an object even
     * before anything was saved.
     */
    public static User getUser() {
        String json = SharedPreferencesUtils.getInstance().getString("user_data", "");
        json = SafeStrategy.decode(json);
        if (TextUtils.isEmpty(json)) {
            return new User();
        }

        return JsonUtil.GsonToBean(json, User.class);
    }

    public static void setUser(User user) {
        String json = JsonUtil.GsonString(user);
        SharedPreferencesUtils.getInstance().setEditor("user_data", SafeStrategy.encode(json));
    }

    /**
     * Blanks only the uid, cookie and token; other saved profile fields stay in place.
     */
    public static void clearUser() {

        User user = UserSource.getUser();

        user.setUid("");
        UserSource.setCookie("");
        UserSource.setToken("");
        UserSource.setUser(user);
    }

    /**
     * Login state depends only on a non-empty token, not on the saved user.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void setCookie(String cookie) {
        SharedPreferencesUtils.getInstance().setEditor("user_cookie", cookie);
    }

    public static String getCookie() {
        return SharedPreferencesUtils.getInstance().getString("user_cookie", "");
    }

    public static void setToken(String token) {
        SharedPreferencesUtils.getInstance().setEditor("user_token", token);
    }

    public static String getToken() {
        return SharedPreferencesUtils.getInstance().getString("user_token", "");
    }


}
