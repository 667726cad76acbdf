/*
 * Shows one article with a collection checkbox, a share action, hot recommendations and a paged
 * comment list, and acts as the view for two presenters. The launch keyword picks a community mode
 * or a study mode. That mode sets the page loader, the comment keyword, the collection type and
 * the share path. The presenters answer through the show methods below. showPageData stores the
 * article that collection, share and comment posting read, and showComment builds the adapter that
 * load-more results are appended to. Posting a comment reloads the page, which runs showPageData
 * and the collection sync again.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CollectionBean;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.callback.ItemSelectListener;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.ReportErrorActivity;
import school.lg.overseas.school.ui.dicovery.adapter.AbroadCommentAdapter;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.ShareDialog;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.PopHelper;
import school.lg.overseas.school.view.web.BaseWebView;

/**
 * Implements both presenters' view interfaces, so each presenter's onCreate can be handed this
 * activity.
 */
public class AbroadDetailActivity extends BaseActivity implements AbroadConstruct.BaseView, AbroadReplyConstruct.BaseView {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.web_view)
    BaseWebView web;
    @BindView(R.id.laud)
    TextView laud;
    @BindView(R.id.laud_ll)
    LinearLayout laudLl;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.hot_recommend)
    RecyclerView hotRecommend;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.commend_title)
    TextView commendTitle;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.all_commend_title)
    RelativeLayout allCommendTitle;
    @BindView(R.id.all_commend)
    RecyclerView allCommend;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.line_send_rl)
    View lineSendRl;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.commend_num)
    TextView commendNum;
    @BindView(R.id.collection)
    CheckBox collection;
    @BindView(R.id.commend_rl)
    LinearLayout commendRl;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.netScrollView)
    NestedScrollView netScrollView;

    /**
     * Both presenters are created once in initParams and bound to this activity there.
     */
    private AbroadPresenter abroadPresent;
    private AbroadReplyPresenter abroadReplyPresenter;
    private PopHelper popHelper;
    /**
     * Extra keys shared by the start methods and getArgs; TAG_KEYWORD carries the value passed as
     * from in the three-argument start.
     */
    private static String TAG_ID = "tag_id";
    private static String TAG_KEYWORD = "tag_keyword";
    private static String TAG_FROM = "tag_from";
    private String id;
    private String keyWord;
    /**
     * Comment page last requested. showComment resets it to 1 and each load-more pre-increments
     * it, so the first load-more asks for page 2.
     */
    private int page = 1;
    private String source;//是来自知识还是社区的
    private AbroadCommentAdapter abroadCommentAdapter2;
    private AbroadCommentAdapter.AbroadCommentHolder abroadCommentHolder;
    /**
     * Keyword sent with every comment, like and reply request. getArgs sets it to "study" in
     * community mode and "other" otherwise, so this default holds only when the intent is null.
     */
    private String commentKeyWord = "other";
    private final String shareState = "study";
    private final String shareCommunity = "community";

    /**
     * Passing "community" as from opens community mode; any other value opens study mode.
     */
    public static void start(Context context, String id, String from) {
        Intent intent = new Intent(context, AbroadDetailActivity.class);
        intent.putExtra(TAG_ID, id);
        intent.putExtra(TAG_KEYWORD, from);
        context.startActivity(intent);
    }

    /**
     * Without a keyword extra, getArgs reads null and the activity opens in study mode.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AbroadDetailActivity.class);
        intent.putExtra(TAG_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_details);
        // Views must be bound before initParams, which touches allCommend, allCommendTitle and
        // commendNum.
        ButterKnife.bind(this);
        titleTv.setText("文章详情");
        getArgs();
        initParams();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the signed-in user's uid with a fixed "0" argument; the page number is
                // advanced before the request, for example from 1 to 2.
                abroadReplyPresenter.getMoreReply(UserSource.getUser().getUid(), id, "0", commentKeyWord, ++page);
            }
        });
    }


    private void getArgs() {

        if (getIntent() != null) {
            id = getIntent().getStringExtra(TAG_ID);
            keyWord = getIntent().getStringExtra(TAG_KEYWORD);
            LogUtils.d("测试测试", keyWord);
            // Only the exact string "community" selects community mode, with source "community"
            // and comment keyword "study". Null or any other value gives source "study" and
            // comment keyword "other".
            if ("community".equals(keyWord)) {
                source = "community";
                commentKeyWord = "study";
            } else {
                source = "study";
                commentKeyWord = "other";
            }
        }

    }


    /**
     * Binds both presenters to this activity before asking for page data, since the answers come
     * back through this view's callbacks.
     */
    private void initParams() {

        if (abroadPresent == null) {
            abroadPresent = new AbroadPresenter();
        }
        if (abroadReplyPresenter == null) {
            abroadReplyPresenter = new AbroadReplyPresenter();
        }
        // Lets the nested scroll view move the comment list together with the article instead of
        // the list scrolling on its own.
        allCommend.setNestedScrollingEnabled(false);
        abroadPresent.onCreate(this);
        abroadReplyPresenter.onCreate(this);

        // Community mode loads through getCommunityPageData with the "study" type; study mode
        // calls getPageData with the id alone.
        if ("community".equals(keyWord)) {
            abroadPresent.getCommunityPageData("study", id);
        } else {
            abroadPresent.getPageData(id);
        }
        // Starts with the comment header hidden and a zero count; showComment reveals the header
        // only for a non-empty list.
        allCommendTitle.setVisibility(View.GONE);
        commendNum.setText("评论0");
    }

    /**
     * Id of this article's collection record. It is filled by the status query or a successful
     * add, and used to delete the record on uncheck.
     */
    private String collectionId;
    /**
     * True while the code itself sets the checkbox, so the change listener skips the network call.
     */
    private boolean syncingCheck;

    /**
     * setChecked calls the listener synchronously. Raising the flag before and lowering it after
     * stops status syncs and rollbacks from adding or deleting a collection.
     */
    private void setCheckedQuietly(boolean checked) {
        syncingCheck = true;
        collection.setChecked(checked);
        syncingCheck = false;
    }

    //查询收藏状态，并在勾选变化时添加或取消收藏
    private void initCheck() {

        // Collection type is 5 in community mode and 4 otherwise, the same value the add call
        // uses. An error, or a response with no res, leaves the box as it was.
        HttpUtil.isCollection(pagerData.getId(), "community".equals(keyWord) ? 5 : 4)
                .subscribeWith(new AweSomeSubscriber<CollectionBean>() {
                    @Override
                    public void _onNext(CollectionBean searchBean) {
                        if (searchBean.getRes() != null) {
                            if (searchBean.getRes().getIsCollect() != 0) {
                                setCheckedQuietly(true);
                                // Any nonzero isCollect counts as collected; the id is turned into
                                // a string for the delete call.
                                collectionId = "" + searchBean.getRes().getCollectId();
                            } else {
                                setCheckedQuietly(false);
                            }
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
        collection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds a collection and keeps the returned id only when the code is 1.
                // Unchecking deletes by the stored collectionId. A failed add unchecks the box
                // again; delete errors are ignored and the checkbox keeps its new state.
                if (syncingCheck) {
                    return;
                }
                if (isChecked) {
                    HttpUtil.addCollection(pagerData.getId(), "community".equals(keyWord) ? 5 : 4)
                            .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    if (resultBean.getCode() == 1) {
                                        collectionId = resultBean.getCollectId();
                                    } else {
                                        setCheckedQuietly(false);
                                    }
                                }

                                @Override
                                public void _onError(int code, String msg) {
                                    setCheckedQuietly(false);
                                }
                            });
                } else {
                    // With no stored id there is nothing to delete, so the box is set back to
                    // checked and no request is sent.
                    if (TextUtils.isEmpty(collectionId)) {
                        setCheckedQuietly(true);
                        return;
                    }
                    HttpUtil.deleteCollection(collectionId)
                            .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {

                                }

                                @Override
                                public void _onError(int code, String msg) {

                                }
                            });
                }

            }
        });

    }

    /**
     * title_right is bound to this handler but has no case, so its clicks reach default and do
     * nothing.
     */
    @OnClick({R.id.back, R.id.title_right, R.id.content, R.id.title_img, R.id.error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithAnim();
                break;
            case R.id.error:
                ReportErrorActivity.start(this, id, "https://www.overseas.example/");
                break;
            case R.id.title_img:
                if (pagerData == null) {
                    return;
                }
                // Fills ARTICAL_SHARE with the article id, the source and a third value. In
                // community mode that value is keyWord, which is "community"; in study mode it is
                // the literal "study". Either way it matches source.
                String path = String.format(ConstantBySean.ARTICAL_SHARE, pagerData.getId(), source, source.equals("community") ? keyWord : "study");
                // Share type follows the same rule as the collection calls: 5 for community, 4
                // otherwise.
                ShareDialog shareDialog = new ShareDialog(AbroadDetailActivity.this, path, source.equals("community") ? 5 : 4, pagerData.getId());
                shareDialog.setTag(pagerData.getTitle(), pagerData.getName());
                shareDialog.show();
                break;
            case R.id.content:
                // Scrolls to the bottom, then opens the pop-up on the root view for a top-level
                // comment on the article's pid. pagerData must already be set here.
                toBottom();
                if (popHelper == null) {
                    popHelper = PopHelper.create(this);
                }
                popHelper.setId(id, true);
                popHelper.show(root);
                abroadReplyPresenter.initCommentPop(popHelper, pagerData.getPid(), commentKeyWord);
                break;
            default:
                break;
        }
    }

    /**
     * Posted so the scroll runs after pending layout, when the child's height includes the loaded
     * content.
     */
    private void toBottom() {
        netScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The full child height lies past the scroll range, and NestedScrollView clamps it
                // to the lowest position.
                netScrollView.scrollTo(0, netScrollView.getChildAt(0).getHeight());
            }
        });
    }

    /**
     * Last article delivered by showPageData; it is null until the first page load returns.
     */
    private AbroadBean pagerData;

    @Override
    public void showPageData(AbroadBean bean) {

        pagerData = bean;
        // Runs on every page delivery, including the reload after posting a comment, so the
        // collection status is fetched again each time.
        initCheck();
        // Falls back to the name when the title is empty. Below, it falls back to the listening
        // file when the description is empty, and the HTML base URL differs between community and
        // study mode.
        title.setText(TextUtils.isEmpty(bean.getTitle()) ? bean.getName() : bean.getTitle());
        if (bean.getEditUser() != null) {
            name.setText(bean.getEditUser().getNickname());
        }
        time.setText(bean.getCreateTime());
        web.setHtmlText(TextUtils.isEmpty(bean.getDescription()) ? bean.getListeningFile() : bean.getDescription(), "community".equals(keyWord) ? "http://bbs.overseas.example/" : "https://www.overseas.example/");
    }

    @Override
    public void showHotData(List<AbroadBean> data) {
        abroadPresent.initHotRv(hotRecommend, this, data);
    }

    @Override
    public void showComment(List<AbroadReplyBean> dataBeanList) {
        // A fresh comment list restarts paging, so the next load-more asks for page 2.
        page = 1;
        abroadCommentAdapter2 = new AbroadCommentAdapter(this, dataBeanList, commentKeyWord);
        abroadCommentAdapter2.setSelectListener(new ItemSelectListener() {
            @Override
            public void itemSelectListener(RecyclerView.ViewHolder viewHolder, int position) {
                //点赞的位置
                abroadCommentHolder = (AbroadCommentAdapter.AbroadCommentHolder) viewHolder;
                // Keeps the tapped holder so showLikeOk can raise its count. The bean comes from
                // the adapter's current list, which includes appended pages.
                AbroadReplyBean dataBeanX = abroadCommentAdapter2.getDataBeanXList().get(position);
                abroadReplyPresenter.addLikeComment(UserSource.getUser().getUid(), dataBeanX.getId(), commentKeyWord);
            }

            @Override
            public void select(int position) {
                //评论的位置
                AbroadReplyBean dataBeanX = abroadCommentAdapter2.getDataBeanXList().get(position);
                if (popHelper == null) {
                    popHelper = PopHelper.create(AbroadDetailActivity.this);
                }
                // Replies pass false and the comment's id, whereas the article's comment button
                // passes true and the article pid.
                popHelper.setId(id, false);
                popHelper.show(root);
                abroadReplyPresenter.initCommentPop(popHelper, dataBeanX.getId(), commentKeyWord);
            }
        });
        // A new adapter is built on every call, so pages appended to the previous adapter are not
        // carried over.
        abroadPresent.initCommentRv(allCommend, abroadCommentAdapter2, this);
        // The count shows only the size of this list, for example "评论10" for ten entries. A null
        // or empty list leaves the header and count as they were.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            allCommendTitle.setVisibility(View.VISIBLE);
            commendNum.setText(String.format("评论%d", dataBeanList.size()));
        }
    }

    @Override
    public void showCommentData(List<AbroadReplyBean> dataBeanList) {
        refresh.finishLoadMore();
        // Appends to the adapter's own list, so showComment must have built the adapter first; the
        // count text is not updated here.
        abroadCommentAdapter2.getDataBeanXList().addAll(dataBeanList);
        abroadCommentAdapter2.notifyDataSetChanged();
    }

    @Override
    public void showCommentOk() {
        // Closes the comment pop-up and reloads the whole article, which runs showPageData again.
        popHelper.hide();
        if ("community".equals(keyWord))
            abroadPresent.getCommunityPageData("study", id);
        else
            abroadPresent.getPageData(id);
    }

    @Override
    public void showLikeOk() {
        // Only the holder from the most recent like tap is updated. For example, text "4" becomes
        // "5", and empty text becomes "1".
        if (abroadCommentHolder != null)
            if (TextUtils.isEmpty(abroadCommentHolder.num.getText())) {
                abroadCommentHolder.num.setText("1");
            } else {
                int num = Integer.parseInt(abroadCommentHolder.num.getText().toString());
                abroadCommentHolder.num.setText((num + 1) + "");
            }
    }

    @Override
    public void showToast(String s) {
        toast(s);
    }

    @Override
    public void showNoMoreComment() {
        // Stops the load-more indicator without adding rows.
        refresh.finishLoadMore();
    }
}
