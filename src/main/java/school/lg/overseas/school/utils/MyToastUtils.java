package school.lg.overseas.school.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts. A null context (a detached fragment) falls back to the application.
 */
public class MyToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context != null ? context : Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNormalToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showNormalToast(String msg) {
        show(Utils.getApp(), msg);
    }
}
