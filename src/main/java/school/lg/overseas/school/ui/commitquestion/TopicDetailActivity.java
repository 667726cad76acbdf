/*
 * Shows one topic: its author, abstract, question and discussion counts, follow state and a paged
 * list of its questions. onCreate reads the topic id from the launch intent, builds the list and
 * requests page 1; each successful response refreshes the header and appends that page's questions
 * to the list the adapter shows. Load-more gestures request the next page until the server's total
 * page count is reached. Tapping the follow box first checks login, then calls the follow endpoint
 * and sets the box from the reply.
 */
package school.lg.overseas.school.ui.commitquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.QuestionTopicAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.FollowBean;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.TopicDetailBean;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.login.LoginTipHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class TopicDetailActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cb_focus)
    CheckBox cbFocus;
    @BindView(R.id.remark_head_img)
    ImageView remarkHeadImg;
    @BindView(R.id.remark_user_name)
    TextView remarkUserName;
    @BindView(R.id.recycel_topic_detail)
    RecyclerView recycelTopicDetail;
    @BindView(R.id.sw_Layout)
    SmartRefreshLayout swLayout;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.remark_time)
    TextView remarkTime;
    /**
     * 详情的话题ID
     */
    String topicid;
    private QuestionTopicAdapter questionTopicAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place, never replaced, so
     * each change must be followed by notifyDataSetChanged.
     */
    List<TopicDetailBean.QuestionsBean.DataBean> dataBeanArrayList = new ArrayList<>();
    /**
     * current page
     */
    private int currentPage;

    /**
     * The topic id travels under ConstantBySean.THE_STRING, the same key onCreate reads it back
     * with.
     */
    public static void start(Context context, String topicid) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra(ConstantBySean.THE_STRING, topicid);
        context.startActivity(intent);
    }

    /**
     * total page
     */
    int totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        ButterKnife.bind(this);

        topicid = getIntent().getStringExtra(ConstantBySean.THE_STRING);
        titleTv.setText(R.string.topic);


        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        recycelTopicDetail.setLayoutManager(manager);
        recycelTopicDetail.setNestedScrollingEnabled(false);
        questionTopicAdapter = new QuestionTopicAdapter(this, dataBeanArrayList);
        recycelTopicDetail.setAdapter(questionTopicAdapter);
        cbFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before this listener runs; flipping it back keeps the
                // shown state unchanged until the follow request answers.
                cbFocus.setChecked(!cbFocus.isChecked());
                toPraise(topicid);
            }
        });
        getdata(1);
        swLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, currentPage 2 requests page 3; once currentPage reaches 3,
                // load-more is disabled instead of requesting again.
                if (currentPage < totalPage) {
                    getdata(currentPage + 1);
                } else {
                    swLayout.setEnableLoadMore(false);
                }
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    private void getdata(final int page) {
        // Page 1 starts a fresh list, so the first load does not stack on old rows; later pages
        // append.
        if (page == 1) {
            dataBeanArrayList.clear();

        }
        showLoadDialog();
        HttpUtil.getTopicDetail(topicid, page, 10).subscribe(new AweSomeSubscriber<ResultBean<TopicDetailBean>>() {
            @Override
            public void _onNext(ResultBean<TopicDetailBean> data) {
                // Ends the load-more spinner on every response, including a non-1 code, so the
                // footer never stays stuck.
                swLayout.finishLoadMore();
                dismissLoadDialog();
                // Only code 1 counts as success; any other code just shows the server message and
                // leaves the header and list as they were.
                if (data.getCode() == 1) {
                    TopicDetailBean topicDetailBean = data.getData();
                    remarkUserName.setText(topicDetailBean.getName());

                    // The image field is a relative path appended to a fixed base address.
                    GlideUtil.load("https://images.example/" + topicDetailBean.getImage(), remarkHeadImg);
                    // Builds one line from the question count, a divider image and the discussion
                    // count.
                    remarkTime.setText(new SpanUtils()
                            .append(topicDetailBean.getQuestionNum() + "")
                            .append("个提问 ")
                            .appendImage(getBaseContext().getResources().getDrawable(R.mipmap.line), 2)
                            .append(" " + topicDetailBean.getDiscussNum())
                            .append("人讨论").create());


                    content.setText(topicDetailBean.getAbstractX());
                    // A follow value of 2 means not followed; any other value is shown as
                    // followed.
                    if (topicDetailBean.getFollow() == 2) {
                        cbFocus.setChecked(false);
                        cbFocus.setText(R.string.focus);
                    } else {
                        cbFocus.setChecked(true);
                        cbFocus.setText(R.string.focused);

                    }
                    TopicDetailBean.QuestionsBean questionsBean = topicDetailBean.getQuestions();
                    // The header is rewritten on every page, but the total page count is also
                    // refreshed each time, so the load-more limit follows the latest response.
                    totalPage = questionsBean.getTotalPage();
                    dataBeanArrayList.addAll(questionsBean.getData());
                    questionTopicAdapter.notifyDataSetChanged();
                    currentPage = page;
                } else {
                    toast(data.getMessage());
                }
            }

            @Override
            public void _onError(int code, String error) {
                dismissLoadDialog();
                toast(error);
                swLayout.finishLoadMore();
            }
        });
    }

    private void toPraise(final String id) {
        // Without a login, the box is forced back to unfollowed and a login prompt is shown; no
        // request is sent.
        if (!UserSource.isLogin()) {
            cbFocus.setText(R.string.focus);
            cbFocus.setChecked(false);
            LoginTipHelper.needLogin(this, "需要登录才能继续哦");
        } else {
            showLoadDialog();
            HttpUtil.followTopic(id).subscribe(new AweSomeSubscriber<FollowBean>() {
                @Override
                public void _onNext(FollowBean s) {
                    dismissLoadDialog();
                    // The box is set only from the reply: code 1 marks it followed, any other code
                    // marks it unfollowed.
                    if (s.getCode() == 1) {
                        MyToastUtils.showNormalToast(TopicDetailActivity.this, getString(R.string.focus_success));
                        cbFocus.setText(R.string.focused);
                        cbFocus.setChecked(true);
                    } else {
                        MyToastUtils.showNormalToast(TopicDetailActivity.this, getString(R.string.focus_fail));
                        cbFocus.setText(R.string.focus);
                        cbFocus.setChecked(false);
                    }
                    // notify other screens that the follow state changed
                    EventBus.getDefault().post(new RefreshEvent(601, true));
                }

                @Override
                public void _onError(int code, String error) {
                    // On error only the dialog is closed; the box keeps the state restored in the
                    // click listener.
                    dismissLoadDialog();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
