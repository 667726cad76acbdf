/*
 * Reads the default display's metrics through the WindowManager for width, height and density, and
 * reads a view's on-screen position; each metric call fetches fresh DisplayMetrics, so results
 * follow rotation or display changes.
 */
package school.lg.overseas.school.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * introduce:屏幕适配工具类
 */
public class WindowsXY {
    public static int WindowsWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    public static int WindowsHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

    public static double WindowsDensityDpiForDp(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int densityDpi = dm.densityDpi;
        // Divides by the 160 dpi baseline to give pixels per dp, e.g. densityDpi 480 gives 3.0, so
        // 10 dp is 30 px.
        return (densityDpi*1.0)/(160*1.0);
    }
    /** View的坐标 */
    public static int[] getViewLocationOnScreen(View view) {
        // Index 0 receives x and index 1 receives y, both in screen pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

}
