/*
 * Holds a banner item whose whole item view is an ImageView, exposed as imageView for binding.
 */
package school.lg.overseas.school.adapter.viewholder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public BannerViewHolder(ImageView view){
        super(view);
        imageView=view;

    }
}
