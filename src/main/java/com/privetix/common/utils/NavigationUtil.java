/*
 * Answers questions about the system navigation bar and keeps one content view sized to the
 * visible part of its window. The static checks work in different ways: by Android version and
 * vendor settings, by comparing usable and real display size, by reading framework resources, or
 * by reading a system property through reflection. They share no state. An instance exists only
 * through assistActivity. Its global-layout listener holds the view, its layout params and the
 * last height it applied, and re-sizes the view whenever the visible frame changes.
 */
package com.privetix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class NavigationUtil {


    /**
     * Decides whether a navigation bar is showing, using a different test for each platform path;
     * the result is false unless one of the branches sets it.
     */
    public static boolean isNavigationBarShow(Activity act) {
        boolean result = false;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= 17) {
            // On this branch the answer comes only from the global setting "force_black": any
            // non-zero value counts as showing, and a missing key reads as 0.
            if (AppRom.isMiui()) {
                LogUtil.logI("测试测试", Settings.Global
                        .getInt(act.getContentResolver(), "force_black", 0) + "==");
                return Settings.Global
                        .getInt(act.getContentResolver(), "force_black", 0) != 0;
            } else {
                // 可用区域高度与真实屏幕高度不同即说明有导航栏
                Display defaultDisplay = act.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                Point point1 = new Point();
                defaultDisplay.getSize(point);
                defaultDisplay.getRealSize(point1);
                // Only heights are compared. A real height of 2340 with a usable height of 2210
                // gives true, while a bar at the side in landscape leaves the heights equal and
                // gives false.
                result = point1.y != point.y;
            }

        } else {
            boolean haveMenuKey = ViewConfiguration.get(act)
                    .hasPermanentMenuKey();
            boolean haveBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            // Below API 17 a bar is assumed when the device has neither a permanent menu key nor a
            // hardware back key.
            result = !haveMenuKey && !haveBackKey;
        }
        return result;
    }

    /**
     * 获取底部导航栏高度
     *
     * @param context
     * @return
     */
    public static int getBottomNavigatorHeight(Context context) {
        // The height is read whenever the framework resource config_showNavigationBar exists,
        // whatever its boolean value; if it does not exist the result is 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");

        if (resourceId != 0) {
            int heightResourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(heightResourceId);
        }
        return result;
    }

    /**
     * 使用android framework中的WindowManager.java和Display.java
     * 计算竖屏底部虚拟按键的高度
     *
     * @param context
     * @return
     */
    public static int getVirtualBarHeigh(Context context) {
        // Returns 0 if any reflective step throws, since the exception is only printed.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Full physical height minus the height the app may use, for example 2340 - 2210 = 130
            // pixels in portrait.
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    /**
     * Each of these three fields belongs to one instance; the listener registered in the
     * constructor keeps that instance alive for as long as the view's tree observer holds it.
     */
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible bottom always applies a
     * height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * Must be given a view that already has layout params, because its height is overwritten on
     * later layout passes.
     */
    public static void assistActivity(View content) {
        new NavigationUtil(content);
    }

    private NavigationUtil(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        // The height is written and a layout requested only when the value changes, which stops
        // repeated global-layout callbacks from looping through requestLayout.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;

            mChildOfContent.requestLayout();


            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Uses the bottom edge of the visible frame in window-display coordinates, not its height.
        // With a 1920-pixel screen and an 800-pixel keyboard the bottom is 1120, and the view is
        // set 1120 high.
        return r.bottom;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework boolean gives the default answer; without that resource it stays false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The property "qemu.hw.mainkeys" overrides the resource: "1" forces false and "0"
            // forces true. Any other value, or a failure of the reflective call, keeps the
            // resource answer.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

}
