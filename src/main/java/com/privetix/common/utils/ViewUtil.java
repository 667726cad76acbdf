/*
 * Puts a drawable to the left of a TextView at its intrinsic size and sets the gap to the text,
 * clearing the other three compound drawables.
 */
package com.privetix.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class ViewUtil {
    public static void setDrawableLeft(TextView tv, Drawable drawable, int pix) {
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv.setCompoundDrawablePadding(pix);
    }


    public static void setDrawableLeft(TextView tv, int resource, int pix) {
        // Looks up the drawable through the TextView's own resources before applying it.
        tv.setCompoundDrawablesWithIntrinsicBounds(tv.getResources().getDrawable(resource), null, null, null);
        tv.setCompoundDrawablePadding(pix);
    }
}
