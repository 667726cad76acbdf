/*
 * Wraps the system clipboard service for plain-text copy and paste. Both public methods fetch the
 * service from the given Context through getClipboard on each call.
 */
package com.privetix.common.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtil {
    /**
     * 复制文本到粘贴板
     *
     * @param context 上下文
     * @param text    文本内容
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = getClipboard(context);
        // The label is only a description attached to the clip; pasting reads the item text, not
        // this label.
        ClipData clipData = ClipData.newPlainText("copy from demo", text);
        clipboard.setPrimaryClip(clipData);
    }

    /**
     * 取出粘贴板的内容
     *
     * @param context 上下文
     * @return 内容
     */
    public static String pasteText(Context context) {
        ClipboardManager clipboard = getClipboard(context);
        // Only a primary clip described as plain text is read, and only its first item.
        if (clipboard.hasPrimaryClip() &&
                clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            CharSequence text = item.getText();
            // An item without text, such as one holding a URI or intent, yields an empty string
            // instead of null.
            if (text == null)
                return "";
            return text.toString();
        }
        // Null means no plain-text clip exists, which callers must tell apart from the empty
        // string above.
        return null;
    }

    /**
     * 得到系统的粘贴板服务
     *
     * @param context 上下文
     * @return 粘贴板
     */
    private static ClipboardManager getClipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
