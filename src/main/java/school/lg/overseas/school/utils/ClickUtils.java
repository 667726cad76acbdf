package school.lg.overseas.school.utils;

import android.content.Context;

/**
 * Press-twice check for leaving a screen with Back.
 */
public class ClickUtils {

    private static final long INTERVAL = 2000;
    private static long lastClickTime;

    /**
     * True when this press follows another within two seconds. Otherwise asks for a second press
     * and returns false.
     */
    public static boolean isDoubleClick(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < INTERVAL) {
            lastClickTime = 0;
            return true;
        }
        lastClickTime = now;
        MyToastUtils.show(context, "再按一次退出");
        return false;
    }
}
