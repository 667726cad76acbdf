package com.privetix.common.utils;

import android.util.Log;

/**
 * Logging through android.util.Log.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void logI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
