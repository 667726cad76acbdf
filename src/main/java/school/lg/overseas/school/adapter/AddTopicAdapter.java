/*
 * Shows a topic picker in one list: entries whose follow value is -1 are topics already added and
 * use a compact header layout, while all others are candidate topics with an add check box.
 * Checking a candidate inserts a new -1 entry copied from it at the top of the same list, and
 * tapping an added entry removes it and clears the check on the matching candidate by topic id. At
 * most two added entries are allowed, counted afresh from the list each time. The list is held by
 * reference, so the caller reads the result through getDatas.
 */
package school.lg.overseas.school.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class AddTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int ONE_ITEM = 0x00001; //已添加的话题
    public static final int TWO_ITEM = 0x00002;//可添加的话题
    private BaseActivity context;

    private List<CommunityTopicBean.DataBeanX.DataBean> datas;
    /**
     * Used only to check whether the list is scrolling or computing layout before a full refresh.
     */
    RecyclerView recycleview;

    public AddTopicAdapter(BaseActivity context, List<CommunityTopicBean.DataBeanX.DataBean> datas, RecyclerView recycle) {
        this.context = context;
        this.datas = datas;
        recycleview = recycle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ONE_ITEM) {
            return new ViewHolder_Top(LayoutInflater.from(context).inflate(R.layout.item_addtopic_top, viewGroup, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommunityTopicBean.DataBeanX.DataBean data = datas.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The image field holds a path that is appended to a fixed base address.
            GlideUtil.load("https://school.example/" + data.getImage(), viewHolder.remark_head_img);
            viewHolder.remark_user_name.setText(data.getName());
            viewHolder.cb_focus.setText(R.string.add);
            // Builds text like "12个提问 " followed by a small divider image and " 34人讨论", from the
            // question and discussion counts.
            viewHolder.remark_time.setText(new SpanUtils().append(data.getQuestionNum() + "").append("个提问 ")
                    .appendImage(context.getResources().getDrawable(R.mipmap.line), 2).append(" " + data.getDiscussNum()).append("人讨论").create());
            viewHolder.content.setVisibility(View.GONE);
            // The old listener is removed before setChecked; otherwise, restoring the state of a
            // recycled row would fire the previous row's listener.
            viewHolder.cb_focus.setOnCheckedChangeListener(null);
            viewHolder.cb_focus.setChecked(data.isCheck());
            // An already checked candidate cannot be unchecked here; its check is cleared only by
            // removing its added entry at the top.
            viewHolder.cb_focus.setClickable(!data.isCheck());
            viewHolder.cb_focus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // With two added entries already present, the box is reset at once; that
                        // reset calls this listener again with false, which just stores false on
                        // the item.
                        if (gettagnumber() >= 2) {
                            MyToastUtils.showNormalToast(context, context.getString(R.string.max_two_other));
                            viewHolder.cb_focus.setChecked(false);
                            return;
                        }
                        CommunityTopicBean.DataBeanX.DataBean bean = new CommunityTopicBean.DataBeanX.DataBean();
                        bean.setFollow(-1);
                        bean.setName(data.getName());
                        bean.setTopicId(data.getTopicId());
                        // The new entry goes to index 0, so added topics stay at the top and every
                        // position after it shifts by one.
                        datas.add(0, bean);
                        viewHolder.cb_focus.setText(R.string.added);
                    }
                    data.setCheck(isChecked);
                    // The refresh is skipped while the list is scrolling or computing layout,
                    // because RecyclerView throws if it is notified of data changes during layout.
                    if (!(recycleview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                            || recycleview.isComputingLayout()))
                        notifyDataSetChanged();
                }
            });
        } else {
            ViewHolder_Top top = (ViewHolder_Top) holder;
            top.tvTitle.setText(data.getName());
            top.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object, so this exact added entry is dropped; setdataTag then
                    // clears the check on every entry with the same topic id, so that topic can be
                    // added again.
                    datas.remove(data);
                    setdataTag(data.getTopicId());
                    if (!(recycleview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || recycleview.isComputingLayout()))
                        notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.get(position).getFollow() == -1) {
            return ONE_ITEM;
        } else {
            return TWO_ITEM;
        }
    }

    /**
     * Replaces the list reference, so later adds and removes act on the list the caller passed.
     */
    public void setDatas(List<CommunityTopicBean.DataBeanX.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<CommunityTopicBean.DataBeanX.DataBean> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return datas == null ? 0 : datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView remark_head_img;
        private TextView remark_user_name;
        private TextView remark_time;
        private TextView content;
        private CheckBox cb_focus;

        public ViewHolder(final View v) {
            super(v);
            AutoUtils.autoSize(v);
            remark_head_img = v.findViewById(R.id.remark_head_img);
            remark_user_name = v.findViewById(R.id.remark_user_name);
            remark_time = v.findViewById(R.id.remark_time);
            content = v.findViewById(R.id.content);
            cb_focus = v.findViewById(R.id.cb_focus);
        }


    }

    public class ViewHolder_Top extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RelativeLayout rl;

        public ViewHolder_Top(final View v) {
            super(v);
            AutoUtils.autoSize(v);
            tvTitle = v.findViewById(R.id.tv_title);
            rl = v.findViewById(R.id.rl);
        }


    }

    /**
     * Counts added topics (entries with follow -1) by walking the whole list; a list with two
     * added entries and five candidates gives 2.
     */
    private int gettagnumber() {
        int i = 0;
        for (CommunityTopicBean.DataBeanX.DataBean bean : datas) {
            if (bean.getFollow() == -1) {
                i++;
            }
        }
        return i;
    }

    /**
     * Compares ids with TextUtils.equals, so two null ids also count as a match.
     */
    private void setdataTag(String string) {
        for (CommunityTopicBean.DataBeanX.DataBean bean : datas) {
            if (TextUtils.equals(bean.getTopicId(), string)) {
                bean.setCheck(false);
            }
        }
    }
}
