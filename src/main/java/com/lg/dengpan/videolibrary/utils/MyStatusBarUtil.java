package com.lg.dengpan.videolibrary.utils;

import android.app.Activity;

/**
 * Status bar helper of the live module; hands on to the common one.
 */
public class MyStatusBarUtil {

    public static void darkMode(Activity activity) {
        com.privetix.common.utils.MyStatusBarUtil.darkMode(activity, true);
    }
}
