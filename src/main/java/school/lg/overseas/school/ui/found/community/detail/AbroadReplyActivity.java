/*
 * Shows one top-level comment with its paged list of replies, and lets the user like the comment
 * or a reply and post a new reply. The activity reads the comment and a keyword from its Intent
 * and asks AbroadReplyPresenter for pages of replies. Results come back through the
 * AbroadReplyConstruct.BaseView callbacks, which fill AbroadReplyAdapter or update the header.
 * Fields page, isRefresh, isChildLike and likePosition are set just before each request so the
 * matching callback knows whether to replace or append the list and which like counter to raise.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.PopHelper;
import school.lg.overseas.school.utils.SensitivewordFilter;

public class AbroadReplyActivity extends BaseActivity implements AbroadReplyConstruct.BaseView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num_img)
    ImageView numImg;
    @BindView(R.id.iv_Head)
    CircleImageView ivHead;
    @BindView(R.id.reply_content)
    TextView replyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Created on the first tap of reply_content and reused afterwards; showCommentOk hides it, and
     * that callback only follows a comment sent from this popup.
     */
    private PopHelper popHelper;
    private AbroadReplyAdapter replyAdapter;
    private AbroadReplyPresenter abroadReplyPresenter;
    private AbroadReplyBean dataBean;
    private String pagerId;
    /**
     * Page number sent with each reply request: refresh resets it to 1 and loadMore adds 1, so
     * after a refresh and two load-mores it is 3.
     */
    private int page;
    /**
     * Mode of the latest request, read by showCommentData to replace the list (true) or append to
     * it (false).
     */
    private boolean isRefresh = true;
    /**
     * True when the pending like targets a reply in the list, false when it targets the header
     * comment; showLikeOk uses it to pick which counter to raise.
     */
    private boolean isChildLike = false;
    private int likePosition;
    private String keyWord;

    /**
     * Packs the comment as a Serializable extra under Intent.EXTRA_TEXT and the keyword under
     * ConstantBySean.THE_STRING; initText reads both back with the same keys.
     */
    public static void start(Context c, AbroadReplyBean dataBean, String keyWord) {
        Intent intent = new Intent(c, AbroadReplyActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, dataBean);
        intent.putExtra(ConstantBySean.THE_STRING, keyWord);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);
        // initText must run first because initRv reads dataBean's nickname, and initParam must
        // create the presenter before refresh issues the first request.
        initText();
        initRv();
        initParam();
        refresh();
    }

    private void initParam() {
        abroadReplyPresenter = new AbroadReplyPresenter();
        abroadReplyPresenter.onCreate(this);
    }


    private void initText() {
        if (getIntent() != null) {
            dataBean = (AbroadReplyBean) getIntent().getSerializableExtra(Intent.EXTRA_TEXT);
            keyWord = getIntent().getStringExtra(ConstantBySean.THE_STRING);
        }
        if (dataBean == null) return;

        // The comment text goes through SensitivewordFilter, which replaces matched words with "*"
        // before display.
        String msg = new SensitivewordFilter(AbroadReplyActivity.this).replaceSensitiveWord(dataBean.getComment(), 2, "*");
        tvContent.setText(msg);
        tvName.setText(dataBean.getNickname());
        tvTime.setText(dataBean.getCreateTime());
        GlideUtil.load("https://www.school-host.example/" + dataBean.getImage(), ivHead);
        num.setText(dataBean.getLiked());
    }

    private void initRv() {
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        rvReply.setHasFixedSize(true);
        // The header comment's nickname is handed to the adapter so every row is shown as a reply
        // to that name.
        replyAdapter = new AbroadReplyAdapter(this, dataBean.getNickname(), R.layout.item_all_reply);
        rvReply.setAdapter(replyAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the request so showLikeOk, which receives no position, can
                // update the right row.
                isChildLike = true;
                likePosition = position;
                AbroadReplyBean bean = (AbroadReplyBean) adapter.getData().get(position);
                abroadReplyPresenter.addLikeComment(UserSource.getUser().getUid(), bean.getId(), keyWord);
            }
        });

    }

    private void loadMore() {
        page = page + 1;
        getData(false);
    }

    private void refresh() {
        page = 1;
        getData(true);
    }

    private void getData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Replies are fetched by the header comment's content id with its own id as parent;
        // keyWord travels in the parameter the presenter names userName.
        abroadReplyPresenter.getMoreReply(UserSource.getUser().getUid(), dataBean.getContentId(), dataBean.getId(), keyWord, page);
    }

    @OnClick({R.id.back, R.id.num_img, R.id.num, R.id.reply_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithAnim();
                break;
            case R.id.num_img:
            case R.id.num:
                // Clearing isChildLike makes showLikeOk raise the header counter instead of a row.
                isChildLike = false;
                abroadReplyPresenter.addLikeComment(UserSource.getUser().getUid(), dataBean.getId(), keyWord);
                break;
            case R.id.reply_content:
                if (popHelper == null) {
                    popHelper = PopHelper.create(this);
                }
                // The popup gets the content id, and initCommentPop binds its send action to this
                // comment's id as parent, so a new reply is posted under the header comment.
                popHelper.setId(dataBean.getContentId(), true);
                popHelper.show(root);
                abroadReplyPresenter.initCommentPop(popHelper, dataBean.getId(), keyWord);
                break;
        }
    }

    @Override
    public void showCommentData(List<AbroadReplyBean> pagerData) {
        // Both indicators are stopped because this callback serves refresh and load-more alike.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (pagerData == null) return;
        if (isRefresh) {
            replyAdapter.setNewData(pagerData);
        } else {
            replyAdapter.addData(pagerData);
        }
        // The title shows how many replies are loaded so far, e.g. 10 after the first page and 20
        // after appending a second page of 10.
        titleTv.setText(String.format("%d条回复", replyAdapter.getData().size()));
    }


    @Override
    public void showCommentOk() {
        popHelper.hide();
    }

    @Override
    public void showLikeOk() {
        if (isChildLike) {
            replyAdapter.setLikeNum(likePosition);
        } else {
            // An empty counter counts as zero, so the first like shows "1"; otherwise the shown
            // number is parsed and raised by one, "4" becoming "5".
            if (TextUtils.isEmpty(num.getText().toString())) {
                num.setText("1");
            } else {
                num.setText(String.valueOf(Integer.parseInt(num.getText().toString()) + 1));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showNoMoreComment() {
        smartRefresh.finishLoadMore();
    }
}
