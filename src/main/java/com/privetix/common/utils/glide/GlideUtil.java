package com.privetix.common.utils.glide;

import android.widget.ImageView;

import com.privetix.common.R;

/**
 * Static image loading for Java callers; hands on to the ImageView.loadImage extension.
 */
public class GlideUtil {

    public static void load(Object url, ImageView imageView) {
        load(url, imageView, R.mipmap.place_img);
    }

    public static void load(Object url, ImageView imageView, int placeholder) {
        ImageViewExtendsKtKt.loadImage(imageView, imageView.getContext(), String.valueOf(url), placeholder, false);
    }
}
