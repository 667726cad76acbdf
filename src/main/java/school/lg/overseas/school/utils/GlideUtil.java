package school.lg.overseas.school.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image loading of the app. load hands on to the common GlideUtil.
 */
public class GlideUtil {

    /**
     * The Referer that the video host wants for its preview images and streams.
     */
    private static final String REFERER = "https://video-host.example/";

    public static void load(String url, ImageView imageView) {
        com.privetix.common.utils.glide.GlideUtil.load(url, imageView);
    }

    public static void load(String url, ImageView imageView, int placeholder) {
        com.privetix.common.utils.glide.GlideUtil.load(url, imageView, placeholder);
    }

    public static void load(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * Loads the image as the view's background.
     */
    public static void loadView(View view, String url) {
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadWithReferer(String url, ImageView imageView) {
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", REFERER).build());
        Glide.with(imageView).load(glideUrl).into(imageView);
    }
}
