/*
 * Shows one article chosen by id. It requests the article and renders its title, author, time and
 * HTML body, keeps a collection checkbox in step with the server, and lists comments with paged
 * loading. The activity is the view for two presenters, which answer through showPageData,
 * showHotData, showComment, showCommentData, showNoMoreComment, showCommentOk and showLikeOk.
 * State shared across these callbacks includes the comment page counter, one comment popup reused
 * for article comments and replies, and the holder of the last liked comment. A successful post
 * reloads the whole article, which runs the collection setup again.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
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
import school.lg.overseas.school.ui.other.ShareNormalDialog;
import school.lg.overseas.school.utils.PopHelper;
import school.lg.overseas.school.utils.ShareProxy;
import school.lg.overseas.school.view.web.BaseWebView;

public class AbroadInformationDetailActivity extends BaseActivity implements AbroadConstruct.BaseView,AbroadReplyConstruct.BaseView {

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

    /**
     * Article id read from the launching intent, used for page reloads, popups, error reports and
     * load-more requests.
     */
    private  String id;
    private AbroadPresenter abroadPresent;
    private AbroadCommentAdapter abroadCommentAdapter;
    private AbroadReplyPresenter abroadReplyPresenter;
    private PopHelper popHelper;
    /**
     * Number of the last comment page requested. Load-more increments it before sending, so the
     * first extra request asks for page 2, and showComment sets it back to 1.
     */
    private int page = 1;
    /**
     * Holder of the comment last liked, kept so showLikeOk can raise its counter once the like
     * succeeds.
     */
    private AbroadCommentAdapter.AbroadCommentHolder  abroadCommentHolder;
    /**
     * Keyword sent with every comment, reply, like and load-more request.
     */
    private String commentKeyWord = "other";
    /**
     * Article from the latest showPageData; it is null until then, and the content and share
     * clicks return early while it is null.
     */
    private AbroadBean pagerData;
    private static String TAG_ID = "tag_id";
    /**
     * Server id of this article's collection entry, needed to delete it; it is set by the status
     * check or by a successful add.
     */
    private String collectionId;
    /**
     * True while the code itself changes the checkbox, so the change listener ignores that change
     * and sends no request.
     */
    private boolean syncingCheck;
    @BindView(R.id.net_scroll_view)
    NestedScrollView netScrollView;

    /**
     * Starts the page with the article id stored under TAG_ID, which getArgs reads back.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context, AbroadInformationDetailActivity.class);
        intent.putExtra(TAG_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_details);
        ButterKnife.bind(this);
        titleTv.setText("文章详情");
        // getArgs must run before initParams, because initParams requests the page data with id.
        getArgs();
        initParams();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refresh) {
                // Pre-increments page so each pull asks for the next page, and reads the uid from
                // the current user on every call.
                abroadReplyPresenter.getMoreReply(
                        UserSource.getUser().getUid(), id,"0",commentKeyWord,++page
                );
            }
        });

    }

    private void getArgs() {
        if(getIntent() != null){
            id =  getIntent().getStringExtra(TAG_ID);
        }
    }

    /**
     * Attaches both presenters to this view before the first request, so their callbacks have a
     * target. The comment header stays hidden and the count reads zero until showComment receives
     * a non-empty list.
     */
    private void initParams() {
        if(abroadPresent == null){abroadPresent = new AbroadPresenter();}
        if(abroadReplyPresenter == null){abroadReplyPresenter = new AbroadReplyPresenter();}
        // With nested scrolling off, the comment list scrolls along with the outer
        // NestedScrollView.
        allCommend.setNestedScrollingEnabled(false);
        abroadPresent.onCreate(this);
        abroadReplyPresenter.onCreate(this);
        abroadPresent.getPageData(id);
        allCommendTitle.setVisibility(View.GONE);
        commendNum.setText("评论0");
    }

    /**
     * Queries the collection state for type 4, then installs the checkbox listener. This runs on
     * every showPageData, and each call replaces the previous listener.
     */
    private void initCheck() {
        HttpUtil.isCollection(pagerData.getId(),
                4).subscribe(new AweSomeSubscriber<CollectionBean>() {
            @Override
            public void _onNext(CollectionBean collectionBean) {
                //0  为未收藏
                if(collectionBean.getRes()!=null) {
                    // setChecked called from code still fires the listener, so the flag is raised
                    // around it.
                    syncingCheck = true;
                    if (collectionBean.getRes().getIsCollect() != 0) {
                        collection.setChecked(true);
                        collectionId=collectionBean.getRes().getCollectId()+"";
                    } else {
                        collection.setChecked(false);
                    }
                    syncingCheck = false;
                }
            }
            @Override
            public void _onError(int code, String msg) {

            }
        });
        collection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes the code makes to mirror server state.
                if (syncingCheck) return;
                if (isChecked){
                    //执行收藏方法，并更新collectionId
                    HttpUtil.addCollection(pagerData.getId(), 4).subscribe(new AweSomeSubscriber<ResultBean>() {
                        @Override
                        public void _onNext(ResultBean resultBean) {
                            // collectionId changes only when code is 1. Otherwise the box is
                            // unchecked again.
                            if(resultBean.getCode() == 1){
                                collectionId = resultBean.getCollectId();
                            }else{
                                // Reverts the box without a request when the add returns a code
                                // other than 1 or ends in an error.
                                syncingCheck = true;
                                collection.setChecked(false);
                                syncingCheck = false;
                            }
                        }

                        @Override
                        public void _onError(int code, String msg) {
                            syncingCheck = true;
                            collection.setChecked(false);
                            syncingCheck = false;
                            showToast(msg);
                        }
                    });
                }else{
                    //取消收藏
                    if (TextUtils.isEmpty(collectionId)) {
                        syncingCheck = true;
                        collection.setChecked(true);
                        syncingCheck = false;
                        return;
                    }
                    // The delete result is not inspected, so the box stays unchecked whatever the
                    // server answers.
                    HttpUtil.deleteCollection(collectionId).subscribe(new AweSomeSubscriber<ResultBean>() {
                        @Override
                        public void _onError(int code, String msg) {

                        }

                        @Override
                        public void _onNext(ResultBean resultBean) {

                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.content, R.id.error, R.id.title_right,R.id.title_img })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithAnim();
                break;
            case R.id.content:
                // The scroll is posted before the null check, so it happens even before the
                // article has loaded.
                toBottom();
                if (pagerData == null) return;
                if (popHelper == null) {
                    // One popup is created lazily and shared with the reply path. The second
                    // argument to setId is true here and false for replies.
                    popHelper = PopHelper.create(this);
                }
                popHelper.setId(id, true);
                popHelper.show(root);
                // A comment on the article is keyed by the article's pid, while a reply uses the
                // comment's own id.
                abroadReplyPresenter.initCommentPop(popHelper, pagerData.getPid(),commentKeyWord);
                break;
            case R.id.error:
                ReportErrorActivity.start(this,id,"https://www.school-site.example/");
                break;
            case R.id.title_img:
                if (pagerData == null) return;
                ShareNormalDialog shareNormalDialog = new ShareNormalDialog(this, new ShareNormalDialog.ShareCallBack() {
                    @Override
                    public void callBack(int type) {
                        // Captures the scroll view and keeps a top strip whose height is four
                        // fifths of its width; a 1080-wide bitmap gives a 1080 by 864 image. The
                        // title falls back to the name when empty.
                        Bitmap bitmap = ImageUtils.view2Bitmap(netScrollView);
                        ShareProxy.getInstance().shareWXNew(pagerData.getId(), TextUtils.isEmpty(pagerData.getTitle()) ? pagerData.getName() : pagerData.getTitle(),
                                ImageUtils.clip(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth() * 4 / 5, true), 2, type);
                    }
                });
                shareNormalDialog.showPop();
                break;
        }
    }

    private void toBottom() {
        if(netScrollView == null) return;
        // Posting defers the scroll until pending layout is done, so the child's height is
        // current, and scrolling to that height brings the view to its end.
        netScrollView.post(new Runnable() {
            @Override
            public void run() {
                netScrollView.scrollTo(0,netScrollView.getChildAt(0).getHeight());
            }
        });
    }

    @Override
    public void showPageData(AbroadBean pagerData) {
        // Stored first because initCheck and the click handlers read pagerData.
        this.pagerData = pagerData;
        initCheck();
        title.setText(TextUtils.isEmpty(pagerData.getTitle())?pagerData.getName():pagerData.getTitle());
        // The author name is left unchanged when there is no edit user.
        if(pagerData.getEditUser() != null) name.setText(pagerData.getEditUser().getNickname());
        time.setText( pagerData.getCreateTime());
        web.setLineHeight(1.5f);
        // The HTML body comes from the description, or from listeningFile when the description is
        // empty.
        web.setHtmlText(TextUtils.isEmpty(pagerData.getDescription())?
                pagerData.getListeningFile():pagerData.getDescription(),"https://www.school-site.example/");
    }

    @Override
    public void showHotData(List<AbroadBean> hotBean) {
        abroadPresent.initHotRv(hotRecommend, this, hotBean);
    }


    @Override
    public void showComment(final List<AbroadReplyBean> replyBeans) {
         // Treated as a fresh first page: page resets and a new adapter replaces the old list.
         page = 1;
         this.abroadCommentAdapter = new AbroadCommentAdapter(this, replyBeans,commentKeyWord);
         abroadCommentAdapter.setSelectListener(new ItemSelectListener() {
             @Override
             public void itemSelectListener(RecyclerView.ViewHolder holder, int poisition) {
                 // Remembers the tapped holder so showLikeOk can update its count.
                 abroadCommentHolder = (AbroadCommentAdapter.AbroadCommentHolder) holder;
                 AbroadReplyBean dataBean = abroadCommentAdapter.getDataBeanXList().get(poisition);
                 abroadReplyPresenter.addLikeComment(
                         UserSource.getUser().getUid(), dataBean.getId(),commentKeyWord);
             }

             @Override
             public void select(int poistion) {
                 AbroadReplyBean beanX = abroadCommentAdapter.getDataBeanXList().get(poistion);
                 if (popHelper == null) popHelper = PopHelper.create(AbroadInformationDetailActivity.this);
                 popHelper.setId(id, false);
                 popHelper.show(root);
                 abroadReplyPresenter.initCommentPop(popHelper, beanX.getId(),commentKeyWord);
             }
         });
        abroadPresent.initCommentRv(allCommend, abroadCommentAdapter,this);
        // The count shown is the size of this list, so five replies give 评论5; for an empty list
        // the header and count stay as before.
        if(replyBeans != null && replyBeans.size() > 0){
            allCommendTitle.setVisibility(View.VISIBLE);
            commendNum.setText(String.format("评论%d",replyBeans.size()));
        }
    }

    @Override
    public void showCommentData(List<AbroadReplyBean> pagerData) {
        refresh.finishLoadMore();
        // Appends to the adapter's list, so showComment must have built the adapter first.
        abroadCommentAdapter.getDataBeanXList().addAll(pagerData);
        abroadCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentOk() {
        // After a successful post the popup closes and the whole article is reloaded, which
        // refreshes the comments and the collection state.
        popHelper.hide();
        abroadPresent.getPageData(id);
    }

    @Override
    public void showLikeOk() {
        // Updates only the displayed number: an empty count becomes 1, and 7 becomes 8.
        if(abroadCommentHolder != null){
            if (TextUtils.isEmpty(abroadCommentHolder.num.getText())){
                abroadCommentHolder.num.setText("1");
            }else{
                int num = Integer.parseInt(abroadCommentHolder.num.getText().toString());
                abroadCommentHolder.num.setText(""+(++num));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showNoMoreComment() {
        // Only stops the load-more spinner; page keeps its incremented value.
        refresh.finishLoadMore();
    }
}
