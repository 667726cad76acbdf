/*
 * Shows one comment passed in the intent, and loads its replies page by page through
 * SchoolCommentPresenter, which answers through the view callbacks this activity implements. page
 * and isRefresh record which request is pending, so showComment knows whether to replace or
 * append. isChildLike and likePosition record which like is pending, so showLike updates the right
 * count. Replies are written in a popup helper, and a successful reply reloads the list from page
 * 1.
 */
package school.lg.overseas.school.ui.schoollib;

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
import school.lg.overseas.school.ui.found.community.detail.AbroadReplyAdapter;
import school.lg.overseas.school.ui.schoollib.comment.SchoolCommentConstruct;
import school.lg.overseas.school.ui.schoollib.comment.SchoolCommentPresenter;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.PopHelper;
import school.lg.overseas.school.utils.SensitivewordFilter;

public class ReplyActivity extends BaseActivity implements SchoolCommentConstruct.BaseView {


    @BindView(R.id.back)
    ImageView back;


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_Head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num_img)
    ImageView numImg;
    @BindView(R.id.reply_content)
    TextView replyContent;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;

    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * The comment shown in the header. Its id and contentId key the reply query, and they are also
     * used for the likes and replies sent from this screen.
     */
    private AbroadReplyBean dataBean;
    private AbroadReplyAdapter replyAdapter;
    /**
     * Current page number. refresh resets it to 1 and each load-more adds one, so two load-mores
     * after a refresh request page 3.
     */
    private int page;
    /**
     * Int passed by the caller under ConstantBySean.THE_STRING, defaulting to 0. It is forwarded
     * unchanged to the presenter with every reply query and reply popup.
     */
    private int type;
    private String pagerId;
    /**
     * True while the pending request is a refresh, so showComment replaces the list instead of
     * appending to it.
     */
    private boolean isRefresh = true;

    private PopHelper popHelper;

    private boolean isChildLike = false;// 是否点击子item
    /**
     * Adapter position of the reply whose like button was tapped; it is read only while
     * isChildLike is true.
     */
    private int likePosition;

    public static void start(Context c, AbroadReplyBean dataBean, int type) {
        Intent intent = new Intent(c, ReplyActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, dataBean);
        intent.putExtra(ConstantBySean.THE_STRING, type);
        c.startActivity(intent);
    }

    private SchoolCommentPresenter schoolCommentPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);

        // Views must be bound before initText fills them. initText must read the intent before
        // initRv and refresh use dataBean and type, and the presenter must exist before refresh
        // calls it.
        ButterKnife.bind(this);
        initText();
        initRv();
        initParam();
        refresh();
    }

    private void initParam() {
        schoolCommentPresenter = new SchoolCommentPresenter();
        schoolCommentPresenter.onCreate(this);
    }

    private void initText() {
        if (getIntent() != null) {
            dataBean = (AbroadReplyBean) getIntent().getSerializableExtra(Intent.EXTRA_TEXT);
            type = getIntent().getIntExtra(ConstantBySean.THE_STRING, 0);
        }
        if (dataBean == null) {
            return;
        }

        // The text falls back to getContent when getComment is empty, and is then masked through
        // SensitivewordFilter with "*" as the replacement before it is displayed.
        String comment = TextUtils.isEmpty(dataBean.getComment()) ? dataBean.getContent() : dataBean.getComment();
        String strFilter = new SensitivewordFilter(this).replaceSensitiveWord(comment, 2, "*");


        tvContent.setText(strFilter);
        tvName.setText(dataBean.getNickname());
        tvTime.setText(dataBean.getCreateTime());
        // The avatar URL is this fixed host prefix followed by the bean's image path.
        GlideUtil.load("https://school-media.example/" + dataBean.getImage(), ivHead);
        num.setText(dataBean.getLiked());
    }

    private void initRv() {
        rvReply.setLayoutManager(new LinearLayoutManager(this));
        rvReply.setHasFixedSize(true);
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
                // The row position is recorded before the like request, so showLike increments
                // that row rather than the header count.
                isChildLike = true;
                likePosition = position;
                AbroadReplyBean data = (AbroadReplyBean) adapter.getData().get(position);
                schoolCommentPresenter.addLike(data.getId());
            }
        });
    }

    private void loadMore() {
        page++;
        getData(false);
    }

    private void refresh() {
        page = 1;
        getData(true);
    }
    private void getData(boolean isRefresh) {
        // The flag is stored in a field because the result arrives later in showComment, which has
        // no other way to tell a refresh from a load-more.
        this.isRefresh = isRefresh;
        schoolCommentPresenter.getComment(dataBean.getContentId(), dataBean.getId(), type, page);
    }

    @OnClick({R.id.back, R.id.num, R.id.num_img, R.id.reply_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithAnim();
                break;
            case R.id.num:
                // Both the count text and its icon like the header comment, and they clear
                // isChildLike so showLike updates the header number.
                isChildLike = false;
                schoolCommentPresenter.addLike(dataBean.getId());
                break;
            case R.id.num_img:
                isChildLike = false;
                schoolCommentPresenter.addLike(dataBean.getId());
                break;
            case R.id.reply_content:
                // The popup helper is created once on first use and then reused. It is set up for
                // a reply to the header comment with -1 as the position, then shown anchored at
                // the root layout.
                if (popHelper == null) {
                    popHelper = PopHelper.create(this);
                }
                schoolCommentPresenter.setReplyPop(popHelper, dataBean, type, -1);
                popHelper.setId(dataBean.getContentId(), false);
                popHelper.show(root);
                break;
        }
    }


    @Override
    public void showCommentOk(AbroadReplyBean replyBean) {

    }

    @Override
    public void showComment(List<AbroadReplyBean> replyBeans) {
        // Both indicators are finished before the null check, so the spinner stops even when no
        // list arrives.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (replyBeans == null) {
            return;
        }

        if (isRefresh) {
            replyAdapter.setNewData(replyBeans);
        } else {
            replyAdapter.addData(replyBeans);
        }

        // The title counts the replies loaded so far, not a server total: a first page of 10
        // followed by a page of 5 shows "15条回复".
        titleTv.setText(String.format("%d条回复", replyAdapter.getData().size()));
    }

    @Override
    public void showReplay(AbroadReplyBean replyBean, int position) {
        // After a reply is posted, the popup is closed and the list reloads from page 1, so it is
        // rebuilt from the server.
        popHelper.hide();
        refresh();
    }

    @Override
    public void showLike() {
        // A reply's like is handed to the adapter at likePosition. A header like increments the
        // shown number locally, treating empty text as 0, so "" becomes "1" and "7" becomes "8".
        if (isChildLike) {
            replyAdapter.setLikeNum(likePosition);
        } else {
            if (TextUtils.isEmpty(num.getText().toString())) {
                num.setText("1");
            } else {
                num.setText(String.valueOf(Integer.parseInt(num.getText().toString()) + 1));
            }
        }
    }

    @Override
    public void showToast(String s) {
        toast(s);
    }
}
