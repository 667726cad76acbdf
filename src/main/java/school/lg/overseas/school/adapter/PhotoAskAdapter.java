/*
 * Shows the picked photos followed by one extra add slot. The count is the list size plus one, and
 * the slot whose position equals the list size shows the add image. Taps on that slot and on a
 * photo's cancel icon both call SelectListener.select, so the listener tells them apart by
 * comparing the position with the list size. Tapping a photo itself opens ImgActivity.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.SelectListener;
import school.lg.overseas.school.ui.other.ImgActivity;
import school.lg.overseas.school.utils.GlideUtil;

// 添加照片
public class PhotoAskAdapter extends RecyclerView.Adapter<PhotoAskAdapter.ViewHolder> {
    private Context context;
    /**
     * The same list the caller passed in and the one getDatas returns, so the caller's changes to
     * it show once the adapter is notified.
     */
    private List<TImage> datas;
    private SelectListener listener;

    public PhotoAskAdapter(Context context, List<TImage> datas, SelectListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This is the add slot: the cancel icon is hidden because there is no photo to remove.
        if (position == datas.size()) {
            GlideUtil.load(R.mipmap.add_photo, holder.iv);
            holder.iv_cancle.setVisibility(View.GONE);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.select(position);
                }
            });
        } else {
            holder.iv_cancle.setVisibility(View.VISIBLE);
            // Loads from the image's original file path on disk with Glide directly, not through
            // the project's GlideUtil.
            Glide.with(context).load(new File(datas.get(position).getOriginalPath())).into(holder.iv);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the position captured at bind time with the list size at tap time,
                    // so the tap is ignored if the list has shrunk to that size since binding.
                    if (position != datas.size()) {
                        /*跳转图片查看*/
                        ImgActivity.start(context, datas.get(position), ImgActivity.TAG);
                    }
                }
            });
            holder.iv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != datas.size()) {
                        listener.select(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            // A null list still gives one row, the add slot.
            return datas.size() + 1;
        } else {
            return 1;
        }
    }

    public List<TImage> getDatas() {
        return datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private ImageView iv_cancle;

        public ViewHolder(View v) {
            super(v);
            AutoUtils.autoSize(v);
            iv = (ImageView) v.findViewById(R.id.iv);
            iv_cancle = (ImageView) v.findViewById(R.id.iv_cancle);
        }
    }


}
