/*
 * Renders question cards from topic data. Each row shows the question text, the joined tag names,
 * the asker's avatar and nickname, the post time and a combined comment/like line, and tapping the
 * row opens QuestionDetailActivity for that question's id. ViewHolder looks up the views once and
 * scales them with AutoUtils, and onBindViewHolder refills them on every bind, so each branch sets
 * its view in both cases.
 */
package school.lg.overseas.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.TopicDetailBean;
import school.lg.overseas.school.ui.commitquestion.QuestionDetailActivity;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;

public class QuestionTopicAdapter extends RecyclerView.Adapter<QuestionTopicAdapter.ViewHolder> {
    private Context context;
    private List<TopicDetailBean.QuestionsBean.DataBean> datas;

    public QuestionTopicAdapter(Context context, List<TopicDetailBean.QuestionsBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TopicDetailBean.QuestionsBean.DataBean data = datas.get(position);

        LogUtils.d(position + "position");
        holder.content.setText(data.getQuestion());


        // Tags named A and B are joined as "A B ", with a trailing space. An empty tag list sets
        // empty text so a recycled row does not keep the previous item's tags.
        if (data.getTage().size() > 0) {
            String tag = "";
            for (TopicDetailBean.QuestionsBean.DataBean.TageBean tageBean : data.getTage()) {
                tag += tageBean.getName() + " ";
            }
            holder.tag.setText(tag);
        } else {
            holder.tag.setText("");
        }
        TopicDetailBean.QuestionsBean.DataBean.UserBean user;

        // A missing user is replaced by a fresh UserBean so the avatar and nickname checks below
        // run against an object rather than null.
        if (data.getUser() == null) {
            user = new TopicDetailBean.QuestionsBean.DataBean.UserBean();
        } else {
            user = data.getUser();
        }

        //头像
        if (!TextUtils.isEmpty(user.getImage())) {
            // The avatar URL is the prefix TimeUtils.imgUrlFormat builds from the post's add time,
            // followed by the user's image path. With no image, the bundled default mipmap is
            // loaded instead.
            GlideUtil.load(TimeUtils.imgUrlFormat(data.getAddTime()) + user.getImage(), holder.remark_head_img);
        } else {
            GlideUtil.load(R.mipmap.short_defult, holder.remark_head_img);
        }

        // An empty or null nickname falls back to the fixed member label.
        holder.remark_user_name.setText(TextUtils.isEmpty(user.getNickname()) ? "申友会员" : user.getNickname());
        holder.remark_time.setText(data.getAddTime());
        // A praise value of "5" gives "5点赞". An empty praise value leaves the bare label.
        String like = "点赞";
        if (!TextUtils.isEmpty(data.getPraise())) {
            like = data.getPraise() + "点赞";
        }
        // For example, 3 comments and praise "5" produce "3评论.5点赞".
        holder.tv_give_like.setText(String.format("%s评论.%s", data.getCommentNum(), like));

        // The listener is replaced on every bind, so a recycled row opens the question it
        // currently shows.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.start(context, data.getQuestionId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public


    class ViewHolder extends RecyclerView.ViewHolder {

        private View      ll;
        private TextView  remark_user_name;
        private TextView  content;
        private TextView  tag;
        private ImageView remark_head_img;
        private TextView  remark_time;
        private TextView  tv_give_like;
        private TextView  tv_comment;

        public ViewHolder(View v) {
            super(v);
            //自动排版
            AutoUtils.autoSize(v);
            ll = v.findViewById(R.id.ll);
            remark_user_name = v.findViewById(R.id.remark_user_name);
            content = v.findViewById(R.id.content);
            tag = v.findViewById(R.id.tag);
            remark_head_img = v.findViewById(R.id.remark_head_img);
            remark_time = v.findViewById(R.id.remark_time);
            // The combined comment/like text is written into the view with id tv_like_comment.
            tv_give_like = v.findViewById(R.id.tv_like_comment);
        }
    }
}
