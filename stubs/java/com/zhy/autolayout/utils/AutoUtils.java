// Stand-in for AutoLayout AutoUtils: the app declares no design size to scale from, so sizes stay as laid out.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
