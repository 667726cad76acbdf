/*
 * Extension functions load a string path into an ImageView through Glide as a plain,
 * circle-cropped or rounded-corner image, and one more clears the view's request. Each loader
 * starts from the RequestOptions built by getOptions (placeholder, high priority, optional disk
 * cache), adds its own shape, and hands the request to Glide tied to the given context.
 */
package com.privetix.common.utils.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privetix.common.R

fun ImageView.loadImage(
    context: Context,
    path: String,
    @DrawableRes placeholder: Int = R.mipmap.place_img,
    useCache: Boolean = false
) {
    val options = getOptions(placeholder, useCache)
    Glide.with(context).load(path).apply(options).into(this)
}

//ImageView扩展load方法
fun ImageView.loadCircleImage(
    context: Context,
    path: String,
    @DrawableRes placeholder: Int = R.mipmap.place_img,
    useCache: Boolean = false
) {
    val options = getOptions(placeholder, useCache)
    options.circleCrop()
    Glide.with(context).load(path).apply(options).into(this)
}

//imageview加载圆角图片
fun ImageView.loadRoundCornerImage(
    context: Context,
    path: String,
    roundingRadius: Int = 20,
    @DrawableRes placeholder: Int = R.mipmap.place_img,
    useCache: Boolean = false
) {
    val options = getOptions(placeholder, useCache)
    // The rounding goes in first as a bitmap transform, and the placeholder options are applied
    // after it; roundingRadius is in pixels and is 20 by default.
    Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
        .apply(options).into(this)
}

fun ImageView.loadClear(context: Context){
    Glide.with(context).clear(this)
}

private fun ImageView.getOptions(placeholder: Int = R.mipmap.place_img, useCache: Boolean = false) =
    RequestOptions().apply {
        placeholder(placeholder)
        priority(Priority.HIGH)
        if (useCache) {
            // When useCache is false, no disk cache strategy is set, so Glide keeps its own
            // default.
            diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
    }
