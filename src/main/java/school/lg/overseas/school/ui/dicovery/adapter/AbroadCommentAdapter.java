/*
 * Binds each AbroadReplyBean to a row with avatar, nickname, time, text, like count and a nested
 * block of replies built from its sonData. Rows are recycled, so each bind clears and rebuilds the
 * reply views and sets every listener again. Clicks change no data here; the ItemSelectListener
 * decides what a like or a reply does. The public num field of the holder lets that listener
 * update the count in place.
 */
package school.lg.overseas.school.ui.dicovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.callback.ItemSelectListener;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.utils.GlideUtil;

/**
 * Comments with their replies. The list given is the adapter's own, so callers add to it and
 * notify. A tap on the like count or icon calls itemSelectListener with the row's holder (whose num
 * the caller bumps), a tap on the row calls select to reply. The type (1 school, 2 major) or the
 * keyword only name what is commented on; rows look the same for all.
 */
public class AbroadCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AbroadReplyBean> dataBeanXList;
    private ItemSelectListener selectListener;

    public AbroadCommentAdapter(Context context, List<AbroadReplyBean> dataBeanXList, int type) {
        this.context = context;
        this.dataBeanXList = dataBeanXList;
    }

    public AbroadCommentAdapter(Context context, List<AbroadReplyBean> dataBeanXList, String keyWord) {
        this.context = context;
        this.dataBeanXList = dataBeanXList;
    }

    /**
     * Returns the same list object the adapter reads, so edits made through it appear after a
     * notify call.
     */
    public List<AbroadReplyBean> getDataBeanXList() {
        return dataBeanXList;
    }

    public void setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AbroadCommentHolder(LayoutInflater.from(context).inflate(R.layout.item_abroad_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final AbroadCommentHolder holder = (AbroadCommentHolder) viewHolder;
        AbroadReplyBean bean = dataBeanXList.get(position);
        holder.name.setText(bean.getNickname());
        holder.time.setText(bean.getCreateTime());
        // The comment text wins; content is shown only when comment is null or empty.
        holder.content.setText(TextUtils.isEmpty(bean.getComment()) ? bean.getContent() : bean.getComment());
        // fane is a String, so it is shown as text rather than used as a resource id.
        holder.num.setText(bean.getFane());
        // The icon is selected only when liked is exactly "1"; null or any other value leaves it
        // unselected.
        holder.numImg.setSelected("1".equals(bean.getLiked()));
        GlideUtil.load("https://www.school-site.example" + bean.getImage(), holder.head);
        // A recycled row still holds the previous comment's replies, so they are removed before
        // this bean's replies are added.
        holder.replies.removeAllViews();
        if (bean.getSonData() != null) {
            for (AbroadReplyBean son : bean.getSonData()) {
                TextView reply = new TextView(context);
                // Each reply shows the nickname, a full-width colon, then its comment, or its
                // content when the comment is empty.
                reply.setText(son.getNickname() + "：" + (TextUtils.isEmpty(son.getComment()) ? son.getContent() : son.getComment()));
                holder.replies.addView(reply);
            }
        }
        // With null or empty sonData no views were added, so the whole reply area is hidden.
        holder.replies.setVisibility(holder.replies.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // One listener serves both the count and the icon, so either tap sends the same holder and
        // position.
        View.OnClickListener like = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.itemSelectListener(holder, holder.getAdapterPosition());
            }
        };
        holder.num.setOnClickListener(like);
        holder.numImg.setOnClickListener(like);
        // A tap anywhere else on the row goes to select with the position read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) selectListener.select(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanXList == null ? 0 : dataBeanXList.size();
    }

    /**
     * Public, with a public num, so code outside this package can reach the like count through the
     * holder.
     */
    public static class AbroadCommentHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView time;
        TextView content;
        public TextView num;
        ImageView numImg;
        LinearLayout replies;

        public AbroadCommentHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
            num = itemView.findViewById(R.id.num);
            numImg = itemView.findViewById(R.id.num_img);
            replies = itemView.findViewById(R.id.reply_list);
        }
    }
}
