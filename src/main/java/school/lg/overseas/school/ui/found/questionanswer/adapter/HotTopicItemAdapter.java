/*
 * Binds topic rows showing a head image, name, question and discussion counts, abstract, and a
 * follow checkbox, and sends a follow request when that checkbox is tapped. A follow value of 2
 * shows the row as not followed, and any other value shows it as followed. After each successful
 * follow response the adapter calls the refresh listener set by its owner, which QAndAFragment
 * uses to reload the current topic tab.
 */
package school.lg.overseas.school.ui.found.questionanswer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.bean.FollowBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.LoginTipHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.utils.TimeUtils;

public class HotTopicItemAdapter extends BaseQuickAdapter<CommunityTopicBean.DataBeanX.DataBean, BaseViewHolder> {
    /**
     * Optional owner callback; it is null-checked before every call, so the adapter works without
     * one.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    public HotTopicItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Used for the login prompt shown when a logged-out user taps follow.
     */
    private Context context;

    @Override
    protected void convert(final BaseViewHolder helper, final CommunityTopicBean.DataBeanX.DataBean item) {
        CircleImageView img = helper.getView(R.id.remark_head_img);
        // The image URL is a prefix built from the topic creation time by TimeUtils.imgUrlFormat,
        // followed by the image path.
        GlideUtil.load(TimeUtils.imgUrlFormat(item.getCreateTime()) + item.getImage(), img);
        helper.setText(R.id.remark_user_name, item.getName());
        helper.setText(R.id.remark_time, String.format("%s提问·%s讨论", item.getQuestionNum(), item.getDiscussNum()));
        helper.setText(R.id.content, item.getAbstractX());
        final CheckBox cb_focus = helper.getView(R.id.cb_focus);
        // The checkbox state and label are set on every bind, because recycled rows would
        // otherwise keep a previous topic's state.
        if (item.getFollow() == 2) {
            cb_focus.setChecked(false);
            cb_focus.setText(R.string.focus);
        } else {
            cb_focus.setChecked(true);
            cb_focus.setText(R.string.focused);
        }
        cb_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time rather than bind time, so it still
                // matches the row if items moved after binding.
                toPraise(item.getTopicId(), cb_focus, helper.getAdapterPosition());
            }
        });
    }


    /**
     * By the time this runs the tap has already toggled the checkbox; a logged-out user gets a
     * login prompt and the box is forced back to unchecked.
     */
    private void toPraise(String id, final CheckBox checkBox, final int position) {
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(context, "需要登录才能继续哦");
            checkBox.setChecked(false);
            return;
        }

            HttpUtil.followTopic(id).subscribe(new AweSomeSubscriber<FollowBean>() {
                @Override
                public void _onNext(FollowBean followBean) {

                    // Code 1 marks the topic as followed in the data and the label; any other code
                    // marks it as not followed and rebinds the row.
                    if (followBean.getCode() == 1) {
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                        MyToastUtils.showNormalToast(mContext, mContext.getString(R.string.focus_success));
                        getData().get(position).setFollow(1);
                        checkBox.setText(R.string.focused);
                    } else {
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                        getData().get(position).setFollow(2);
                        checkBox.setText(R.string.focus);
                        // Rebinding runs convert again, which sets the checkbox from the stored
                        // follow value of 2.
                        notifyItemChanged(position);
                    }
                }

                @Override
                public void _onError(int code, String msg) {
                    MyToastUtils.showNormalToast(mContext, msg);
                    // On failure the toggle made by the tap is reversed, so the box returns to its
                    // state before the click.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

}
