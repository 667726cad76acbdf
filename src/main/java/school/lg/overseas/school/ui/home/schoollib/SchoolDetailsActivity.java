/*
 * Shows one school's detail page: it reads a school id from the launching intent, loads the
 * details over HTTP, fills the header, logo, HTML synopsis and two linked major lists, then loads
 * paged comments through SchoolCommentPresenter, which answers through the view callbacks at the
 * bottom. The collection checkbox starts from the server's state and sends add or delete requests
 * when the user toggles it. contentData stays null until the details response arrives, so share,
 * assessment and checkbox handling check it first. onCreate must set up the comment list before
 * initData, because setComment and showComment use commentAllData.
 */
package school.lg.overseas.school.ui.home.schoollib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.SchoolMajorContentAdapter;
import school.lg.overseas.school.adapter.ScreenMajorTitleAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CollectionBean;
import school.lg.overseas.school.bean.LittleData;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.SchoolDetails;
import school.lg.overseas.school.bean.ScreenLittleData;
import school.lg.overseas.school.bean.SearchSchoolLitle;
import school.lg.overseas.school.callback.ItemSelectListener;
import school.lg.overseas.school.callback.SelectListener;
import school.lg.overseas.school.db.PracticeManager;
import school.lg.overseas.school.db.Reading;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.adapter.AbroadCommentAdapter;
import school.lg.overseas.school.ui.dicovery.bean.AbroadReplyBean;
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity;
import school.lg.overseas.school.ui.home.schoollib.comment.SchoolCommentConstruct;
import school.lg.overseas.school.ui.home.schoollib.comment.SchoolCommentPresenter;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.ui.other.ShareDialog;
import school.lg.overseas.school.ui.other.WebActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.PopHelper;
import school.lg.overseas.school.utils.ScreenShotUtil;
import school.lg.overseas.school.view.web.BaseWebView;

public class SchoolDetailsActivity extends BaseActivity implements SchoolCommentConstruct.BaseView {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.school_logo)
    ImageView schoolLogo;
    @BindView(R.id.address_1)
    TextView address1;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.position_1)
    TextView position1;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.school_ranking_1)
    TextView schoolRanking1;
    @BindView(R.id.school_ranking)
    TextView schoolRanking;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_assessment)
    TextView tvAssessment;
    @BindView(R.id.website)
    TextView website;
    @BindView(R.id.website_1)
    TextView website1;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.expenses)
    TextView expenses;
    @BindView(R.id.synopsis)
    BaseWebView synopsis;
    @BindView(R.id.major_title)
    RecyclerView majorTitle;
    @BindView(R.id.major_content)
    RecyclerView majorContent;
    @BindView(R.id.bt_consulting)
    Button btConsulting;


    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.all_commend)
    RecyclerView allCommend;

    @BindView(R.id.commend_title)
    TextView commendTitle;

    @BindView(R.id.commend_num)
    TextView commendNum;
    @BindView(R.id.commend)
    RelativeLayout commend;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_iv)
    LinearLayout titleIv;
    @BindView(R.id.cv_collection)
    CheckBox cvCollection;


    /**
     * School id from the intent extra; it drives the first details load, the share link and the
     * comment pop opened from the commend button.
     */
    private String id;
    private SchoolCommentPresenter commentPresenter;
    private List<AbroadReplyBean> commentAllData;
    /**
     * One-based comment page number: refreshComment resets it to 1 and loadCommentMore increments
     * it.
     */
    private int page;
    private PopHelper popHelper;
    /**
     * Holder of the comment whose like was last tapped, so showLike can raise the count shown in
     * that row.
     */
    private AbroadCommentAdapter.AbroadCommentHolder commentHolder;
    private AbroadCommentAdapter abroadCommentAdapter;

    /**
     * Puts the id under the "id" key, which getArgs reads back in onCreate.
     */
    public static void show(Context context,String id){
        Intent intent = new Intent(context,SchoolDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_school_details);
        ButterKnife.bind(this);
        commentPresenter = new SchoolCommentPresenter();
        commentPresenter.onCreate(this);
        getArgs();
        initCommentRv();
        initData();
    }

    /**
     * If there is no intent or no extra, id stays null and initData stops with a toast.
     */
    private void getArgs() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");


        }
    }

    /**
     * Collection id used for deleteCollection; it is set from the isCollection response or from a
     * successful addCollection reply.
     */
    private String cid;

    /**
     * True only while setCollectionChecked runs, so the change listener can tell code-driven
     * changes from user taps.
     */
    private boolean settingCollection;

    /**
     * Sets the checkbox without sending a collection request.
     */
    private void setCollectionChecked(boolean checked) {
        settingCollection = true;
        cvCollection.setChecked(checked);
        settingCollection = false;
    }

    /**
     * The parameter id is the id returned by the server and shadows the field, so both
     * isCollection and the addCollection call in the listener use that id rather than the intent's
     * id.
     */
    private void setClick(String id){
      HttpUtil.isCollection(id, 1)
                .subscribeWith(new AweSomeSubscriber<CollectionBean>() {
                    @Override
                    public void _onNext(CollectionBean resultBean) {
                        if (resultBean.getRes() != null) {
                            // isCollect 0 means not collected; any other value checks the box and
                            // stores collectId as text, for example 42 becomes "42".
                            if (resultBean.getRes().getIsCollect() == 0) {
                                setCollectionChecked(false);
                            } else {
                                setCollectionChecked(true);
                                cid = resultBean.getRes().getCollectId() + "";
                            }
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });

        cvCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes before details load and changes made through
                // setCollectionChecked, so only user taps send requests.
                if (contentData == null || settingCollection) {
                    return;
                }
                if (!isChecked) {
                    HttpUtil.deleteCollection(cid)
                            .subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                }

                                @Override
                                public void _onError(int code, String msg) {
                                    // A failed delete puts the check back through the guard, so
                                    // this rollback does not itself send an add request.
                                    setCollectionChecked(true);
                                    showToast(msg);
                                }
                            });
                } else {
                    HttpUtil.addCollection(id,1 ).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                                @Override
                                public void _onNext(ResultBean resultBean) {
                                    // Only a reply with code 1 replaces cid; otherwise the
                                    // previous cid is kept.
                                    if (resultBean.getCode() == 1) {
                                        cid = resultBean.getCollectId();
                                    }
                                }

                                @Override
                                public void _onError(int code, String msg) {
                                    setCollectionChecked(false);
                                    showToast(msg);
                                }
                            });
                }
            }
        });



        // The refresh and load-more listeners are registered only here, after the details have
        // loaded, so loadComment always finds contentData set.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                showToast("刷新");
                refreshComment();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showToast("加载更多");
                loadCommentMore();
            }
        });
    }
    private LittleData contentData;
    private void initData() {
        // Covers both a null and an empty id, so no request is sent without an id.
        if (TextUtils.isEmpty(id)) {
            toast("没有查询到该校相关数据");
            return;
        }
        showLoadDialog();
        HttpUtil.getOldSchoolDetails(id)
                .subscribeWith(new AweSomeSubscriber<SchoolDetails>() {

                    @Override
                    public void _onNext(SchoolDetails datasDetails) {
                        dismissLoadDialog();
                        // Only code 1 fills the page; setText must run first because
                        // refreshComment and the checkbox listener both rely on contentData.
                        if (datasDetails.getCode()==1){
                            setText(datasDetails);
                            refreshComment();
                            setClick(datasDetails.getData().getId());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        dismissLoadDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * Sets isRefresh to false so showComment appends instead of replacing, for example page 1 then
     * page 2 gives twenty rows when each page holds ten.
     */
    private void loadCommentMore() {
        page++;
        isRefresh = false;
        loadComment();
    }

    private boolean isRefresh = true;

    private void refreshComment() {
        page = 1;
        isRefresh = true;
        loadComment();
    }

    private void loadComment() {
        // Asks for the current page using the school's id and pid; results come back through
        // showComment.
        commentPresenter.getComment(contentData.getId(), contentData.getPid(), 1, page);
    }


    private void setText(SchoolDetails datasDetails) {
       contentData = datasDetails.getData();
        // A non-empty local record for this school checks the box. The listener is not registered
        // yet on the first load, so this sends no request.
        List<Reading> list = PracticeManager.getInstance().queryForId(1, 0, contentData.getId());
        if (list == null || list.size() == 0) {
                cvCollection.setChecked(false);
        } else {
            cvCollection.setChecked(true);
        }
        // Records this school locally with tag 0 and type 0 on each successful load.
        Reading reading = new Reading();
        reading.setId(contentData.getId());
        reading.setTag(0);
        reading.setTitle(contentData.getName());
        reading.setType(0);
        PracticeManager.getInstance().insert(reading);
        titleTv.setText(contentData.getName());
       // Both images are loaded from a fixed host with the server's relative path appended.
       GlideUtil.loadView(titleIv,"http://schools.example"+contentData.getDuration());
        GlideUtil.load("http://schools.example" + contentData.getImage(),schoolLogo );
        address.setText(contentData.getAnswer());
        position.setText(contentData.getAlternatives());
        schoolRanking.setText(contentData.getArticle());
        tvRanking.setText(contentData.getArticle() + "\n排名");
        // An empty fee shows "/" above the label, so "" gives "/\n年总费用".
        tvMoney.setText((TextUtils.isEmpty(contentData.getSentenceNumber()) ? "/" : contentData.getSentenceNumber()) + "\n年总费用");
        tvName.setText(contentData.getName() + "\n" + contentData.getTitle());
        website.setText(contentData.getListeningFile());
        ranking.setText(contentData.getArticle());
        // The expenses view shows a placeholder message when the fee is empty instead of leaving
        // the view blank.
        expenses.setText(TextUtils.isEmpty(contentData.getSentenceNumber()) ? "暂无详情内容" : contentData.getSentenceNumber());
        synopsis.setHtmlText(contentData.getCnName(),"");
        setData(datasDetails);
    }

    private void setComment() {
        // The count is the number of comments loaded so far, not a server total: after two pages
        // of ten, the title shows "(20)".
        if (commentAllData.size() > 0) {
            commendTitle.setVisibility(View.VISIBLE);
            commendNum.setVisibility(View.VISIBLE);
            commendTitle.setText(new SpanUtils().append(getString(R.string.all_answer)).setForegroundColor(getResources().getColor(R.color.black)).append("(").append(commentAllData.size() + "").append(")").create());
            commendNum.setText(commentAllData.size() + "");
        } else {
            commendTitle.setVisibility(View.GONE);
            commendNum.setVisibility(View.GONE);
        }
    }


    /**
     * Both major lists use vertical layouts. The title list gets every major, and the content list
     * starts with the first major's content when that entry exists and is not null.
     */
    private void setData(SchoolDetails datasDetails) {
        LinearLayoutManager titleManager = new LinearLayoutManager(SchoolDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        majorTitle.setLayoutManager(titleManager);

        LinearLayoutManager contentManager = new LinearLayoutManager(SchoolDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        majorContent.setLayoutManager(contentManager);
        if (datasDetails.getMajor() != null) {
            setMajorTitle(datasDetails.getMajor());
            if (datasDetails.getMajor().size()>0){
                if (datasDetails.getMajor().get(0)!=null) {

                    setMajorContent(datasDetails.getMajor().get(0).getContent());
                }
            }
        }
    }

    private void setMajorTitle(List<ScreenLittleData> datas) {
        ScreenMajorTitleAdapter titleAdapter = new ScreenMajorTitleAdapter(SchoolDetailsActivity.this, datas, new SelectListener() {
            @Override
            public void select(int pos) {
                 // Tapping a title swaps in a new content adapter for that major, and its clicks
                 // open the project picked within that major's content.
                 SchoolMajorContentAdapter dataadapter = new SchoolMajorContentAdapter(SchoolDetailsActivity.this, datas.get(pos).getContent(), new SelectListener() {
                     @Override
                     public void select(int pos2) {
                         ProjectDetailActivity.start(SchoolDetailsActivity.this,datas.get(pos).getContent().get(pos2).getId() );
                     }
                 });
                 majorContent.setAdapter(dataadapter);
            }
        });

        majorTitle.setAdapter(titleAdapter);
    }


    private void setMajorContent(List<SearchSchoolLitle> datas){
        SchoolMajorContentAdapter dataadapter = new SchoolMajorContentAdapter(SchoolDetailsActivity.this, datas, new SelectListener() {
            @Override
            public void select(int pos) {
                // Opens the project detail for the tapped entry of the first major's list.
                ProjectDetailActivity.start(SchoolDetailsActivity.this,datas.get(pos).getId() );
            }
        });
        majorContent.setAdapter(dataadapter);
    }



    // 评论
    private void initCommentRv() {
        // One list is shared with the adapter; showComment and the reply callbacks change it in
        // place and then notify the adapter. Calling setComment now hides the empty header.
        commentAllData = new ArrayList<>();
        setComment();
        abroadCommentAdapter = new AbroadCommentAdapter(this, commentAllData,1);
        allCommend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        allCommend.setAdapter(abroadCommentAdapter);
        abroadCommentAdapter.setSelectListener(new ItemSelectListener() {
            @Override
            public void itemSelectListener(RecyclerView.ViewHolder holder, int pos) {
                // The holder is kept until the presenter confirms the like and calls showLike.
                commentHolder = (AbroadCommentAdapter.AbroadCommentHolder) holder;
                AbroadReplyBean database = abroadCommentAdapter.getDataBeanXList().get(pos);
                commentPresenter.addLike(database.getId());

            }

            @Override
            public void select(int pos) {

                // The pop helper is created once and shared with the commend button; setReplyPop
                // gets pos so showReplay can find the parent comment.
                AbroadReplyBean database = abroadCommentAdapter.getDataBeanXList().get(pos);
                if (popHelper==null) {
                    popHelper = new PopHelper(SchoolDetailsActivity.this);
                }
                commentPresenter.setReplyPop(popHelper, database, 1,pos);
                // The reply pop uses the loaded school id, while the commend button passes the
                // intent's id.
                popHelper.setId(contentData.getId(),false);
                popHelper.show(root);
            }
        });

    }


    private void toBottom() {
        // Posting defers the scroll until layout has run; scrolling to the first child's height
        // reaches the bottom.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            }
        });

    }


    @OnClick({R.id.back,R.id.iv_share, R.id.website, R.id.tv_assessment, R.id.bt_consulting,R.id.commend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithAnim();
                break;
            case R.id.iv_share:
                // Share and assessment both need the loaded school name, so they do nothing before
                // details arrive.
                if (contentData == null) {
                    break;
                }
                // A screenshot is taken before the dialog opens; the share link is the school
                // share prefix plus the intent id.
                ScreenShotUtil.shoot(this);
                ShareDialog shareDialog = new ShareDialog(SchoolDetailsActivity.this, ConstantBySean.SCHOOL_SHARE+id,1,id);
                 shareDialog.setTag("我正在示例留学网查看【"+contentData.getName()+"】申请相关信息！","示例院校库包含300+海外学校大数据，一起来查找你的目标院校~");
                shareDialog.show();
                break;
            case R.id.tv_assessment:
                if (contentData == null) {
                    break;
                }
                AdmissionEvaluationActivity evaluation = new AdmissionEvaluationActivity();
                // Passes the school name and the text from the article field to the evaluation
                // screen.
                evaluation.start(SchoolDetailsActivity.this,contentData.getName(),contentData.getArticle(),"");
                break;
            case R.id.bt_consulting:
                OnlineActivity.start(SchoolDetailsActivity.this, ConstantBySean.SHANG_QIAO);
                break;
            case R.id.website:
                // Opens whatever text the website view shows, which setText fills from
                // listeningFile.
                WebActivity.start(SchoolDetailsActivity.this,website.getText().toString());
                break;
            case R.id.commend:
                // Scrolls to the comment area and opens the write-comment pop against the intent's
                // school id.
                toBottom();
                if (popHelper==null) {
                    popHelper = new PopHelper(SchoolDetailsActivity.this);
                }
                commentPresenter.initCommentPop(popHelper,1);
                popHelper.setId(id,true);
                popHelper.show(root);
                break;
        }
    }


    /**
     * A null page adds nothing; the header and adapter are updated either way.
     */
    @Override
    public void showComment(List<AbroadReplyBean> data) {
        // Both indicators are stopped whether this was a refresh or a load-more.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A refresh replaces the list; a load-more keeps what is there and appends the new page.
        if (isRefresh){
            commentAllData.clear();
        }
        if (data != null) {
            commentAllData.addAll(data);
        }
        setComment(); abroadCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentOk(AbroadReplyBean b) {

        // Hides the pop that was used to write the comment.
        popHelper.hide();
        if (commentAllData == null) {
            commentAllData = new ArrayList<>();
        }
        // The new comment goes to the top, and the header count grows by one.
        commentAllData.add(0,b);
        abroadCommentAdapter.notifyDataSetChanged();
        setComment();
    }

    @Override
    public void showReplay(AbroadReplyBean sonB,int pos) {
        popHelper.hide();
        if (commentAllData == null) {
            commentAllData = new ArrayList<>();
        }
        // pos indexes commentAllData; the reply is appended to that comment's child list, and the
        // list is created if it was absent.
        List<AbroadReplyBean> list = commentAllData.get(pos).getSonData();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(sonB);
        commentAllData.get(pos).setSonData(list);
        abroadCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLike() {
        if (commentHolder != null) {
            // An empty count becomes "1"; otherwise the text is parsed and increased, so "7"
            // becomes "8".
            if (TextUtils.isEmpty(commentHolder.num.getText().toString())) {
                commentHolder.num.setText("1");
            } else {
                commentHolder.num.setText(String.valueOf(Integer.parseInt(commentHolder.num.getText().toString()) + 1));
            }

        }
    }

    @Override
    public void showToast(String msg) {
        // Also used for the fixed messages shown when a refresh or load-more starts.
        toast(msg);
    }
}
