/*
 * Supplies pages to a banner. Each page is a full-size, center-cropped ImageView built in code
 * without a layout file, and onBindView passes the page's item to GlideUtil.load.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.privetix.common.utils.glide.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages that each show one image, loaded from the item (a url or a resource).
 */
public class ImageAdapter extends BannerAdapter<Object, ImageHolder> {

    public ImageAdapter(List<Object> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions makes the image fill the page; CENTER_CROP crops the
        // overflow instead of leaving bars.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Object data, int position, int size) {
        // The item is passed untyped, so which item types display depends on GlideUtil.load.
        GlideUtil.load(data, holder.imageView);
    }
}
