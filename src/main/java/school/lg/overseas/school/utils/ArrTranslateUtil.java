package school.lg.overseas.school.utils;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import school.lg.overseas.school.R;

/**
 * Turns a group's arrow: hideAnimator as the group opens (arrow ends pointing up), rotateAnimation
 * as it closes (arrow ends pointing down). The end image matches what the adapter binds.
 */
public class ArrTranslateUtil {

    public static void hideAnimator(ImageView imageView) {
        turn(imageView, R.mipmap.discovery_ic_arrows_up);
    }

    public static void rotateAnimation(ImageView imageView) {
        turn(imageView, R.mipmap.discovery_ic_arrows_below);
    }

    private static void turn(ImageView imageView, int endImage) {
        // The arrow row may not be laid out, in which case there is nothing to turn.
        if (imageView == null) return;
        imageView.setImageResource(endImage);
        ObjectAnimator.ofFloat(imageView, "rotation", 180f, 0f).setDuration(200).start();
    }
}
