/*
 * Binds lesson items to item_know_apply_little cells: a cover image through GlideUtil, the name,
 * and a line of duration and play count. A tap opens VideoActivity in one of two ways, chosen by
 * whether the item has a questionType. The adapter only reads the list, so a list of any ClassBean
 * subtype can be passed.
 */
package school.lg.overseas.school.adapter;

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
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.ui.playvideo.VideoActivity;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * Grid cell of a video lesson: cover, name, duration and plays; a tap plays it.
 */
public class KnowApplyLittleAdapter extends RecyclerView.Adapter<KnowApplyLittleAdapter.ViewHolder> {
    private final Context context;
    /**
     * The wildcard type lets a List of any ClassBean subclass be passed; nothing is ever added to
     * it here.
     */
    private final List<? extends HomBaseBean.ClassBean> data;

    public KnowApplyLittleAdapter(Context context, List<? extends HomBaseBean.ClassBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_know_apply_little, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomBaseBean.ClassBean item = data.get(position);
        GlideUtil.load(item.getImage(), holder.ivImage);
        holder.tvName.setText(item.getName());
        // An empty or null duration shows as --: duration empty with 1200 views gives -- |
        // 1200次播放. The view count is formatted with %s, as it is.
        holder.tvTime.setText(String.format("%s | %s次播放", TextUtils.isEmpty(item.getDuration()) ? "--" : item.getDuration(), item.getViewCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a questionType, the activity gets the id and that type. Without one, it
                // gets the id, the audio and the cover image instead.
                if (!TextUtils.isEmpty(item.getQuestionType())) {
                    VideoActivity.show(context, item.getId(), item.getQuestionType());
                } else {
                    VideoActivity.show(context, item.getId(), item.getAudio(), item.getImage());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
