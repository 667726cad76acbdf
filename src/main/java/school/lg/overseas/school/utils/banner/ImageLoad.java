/*
 * Supplies banner pages as padded containers that each hold a rounded image, and loads each page's
 * image into that image. createImageView builds a full-size LinearLayout with 12 dp side padding
 * around a RoundImageView. displayImage then takes the child at index 0 and casts it, so it only
 * works on layouts built by createImageView.
 */
package school.lg.overseas.school.utils.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.common.common.widget.RoundImageView;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * banner 图片加载类
 */
public class ImageLoad implements ImageLoaderInterface<LinearLayout> {
    @Override
    public void displayImage(Context context, Object imageUrl, LinearLayout imageView) {
        LogUtil.d("imageUrl = " + imageUrl);
        // The cast assumes the first child is the RoundImageView added in createImageView; any
        // other view in that slot would throw ClassCastException.
        GlideUtil.load(imageUrl, (RoundImageView)imageView.getChildAt(0));
    }

    @Override
    public LinearLayout createImageView(Context context) {

        float radius = 6;
        RoundImageView imageView = new RoundImageView(context);
        ViewGroup.MarginLayoutParams layoutParams=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setType(1);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setRadius((int) radius);

        // Converts 12 dp to pixels for the current screen density, for example 24 px at density 2,
        // and applies it to the left and right sides only.
        int padding = SizeUtils.dp2px(12);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setVerticalGravity(1);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.getLayoutParams();
        linearLayout.setPadding(padding, 0, padding, 0);
        linearLayout.addView(imageView);

        return linearLayout;
    }
}
