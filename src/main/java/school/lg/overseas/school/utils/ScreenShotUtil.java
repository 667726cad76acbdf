package school.lg.overseas.school.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Captures of views, including the parts of a scroll view that are scrolled out of sight.
 */
public class ScreenShotUtil {

    /**
     * Draws the whole view; for a scroll container the height is that of its content.
     */
    public static Bitmap getBitmapByView(View view) {
        int height = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                height = Math.max(height, group.getChildAt(i).getBottom());
            }
        }
        height = Math.max(height, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(height, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the capture of the view as a JPEG in the app cache and returns the file.
     */
    public static File ViewToBitmapToPath(View view) {
        File file = new File(PathUtils.getInternalAppCachePath(), "screenshot_" + System.currentTimeMillis() + ".jpg");
        ImageUtils.save(getBitmapByView(view), file, Bitmap.CompressFormat.JPEG, true);
        return file;
    }

    /**
     * Saves the capture of the whole window of the activity.
     */
    public static File shoot(Activity activity) {
        return ViewToBitmapToPath(activity.getWindow().getDecorView());
    }
}
