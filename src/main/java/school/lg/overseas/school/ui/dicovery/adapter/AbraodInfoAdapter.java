/*
 * Adapter over a caller-owned list of AbroadBean rows. Each row is inflated from item_abroad_hot
 * and its cover is loaded through GlideUtil from a fixed host plus the bean's image path. Clicks
 * are passed on by position and handled elsewhere.
 */
package school.lg.overseas.school.ui.dicovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.SelectListener;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * Hot articles under an article: cover, title (the name when the title is empty) and date; a tap
 * hands the row's position to the select listener.
 */
public class AbraodInfoAdapter extends RecyclerView.Adapter<AbraodInfoAdapter.AbroadInfoHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so a caller that changes the list must notify the adapter; a
     * null list counts as empty.
     */
    private List<AbroadBean> abroadBeans;
    /**
     * Optional; while it is unset, taps do nothing.
     */
    private SelectListener selectListener;

    public AbraodInfoAdapter(Context context, List<AbroadBean> abroadBeans) {
        this.context = context;
        this.abroadBeans = abroadBeans;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public AbroadInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AbroadInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_abroad_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AbroadInfoHolder holder, int position) {
        AbroadBean bean = abroadBeans.get(position);
        // A null or empty title falls back to the name, e.g. title "" and name "X" shows X.
        holder.title.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getName() : bean.getTitle());
        holder.time.setText(bean.getCreateTime());
        // The bean holds a relative path, which is appended to the fixed host.
        GlideUtil.load("https://www.school-site.example" + bean.getImage(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves since binding; during a
                // layout change it can be NO_POSITION (-1).
                if (selectListener != null) selectListener.select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return abroadBeans == null ? 0 : abroadBeans.size();
    }

    /**
     * Finds the three views once per inflated row, so binding does no lookups.
     */
    static class AbroadInfoHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView time;

        AbroadInfoHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
        }
    }
}
