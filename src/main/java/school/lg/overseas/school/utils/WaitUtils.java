package school.lg.overseas.school.utils;

import android.content.Context;

import com.privetix.common.common.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading dialogs kept by tag: show opens one for a tag, dismiss with the same tag closes it.
 */
public class WaitUtils {
    private static final Map<String, LoadingDialog> dialogs = new HashMap<>();

    public static void show(Context context, String tag) {
        dismiss(tag);
        LoadingDialog dialog = LoadingDialog.create(context);
        dialogs.put(tag, dialog);
        dialog.show();
    }

    public static void dismiss(String tag) {
        LoadingDialog dialog = dialogs.remove(tag);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
