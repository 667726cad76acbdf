/*
 * Shows one study project's details, fetched by id, with a paged comment list below them. onCreate
 * binds the views, attaches the comment presenter, reads the id and then calls initData. On
 * success initData saves a reading entry, checks the collection state and fills the header and
 * info rows through initView. Only after that does it refresh comments, because loadComment needs
 * the dataBean that initView stores. Refresh and load-more both go through loadComment, and the
 * presenter answers through the BaseView callbacks, which share page and isRefresh with the
 * request side.
 */
package school.lg.overseas.school.ui.home.schoollib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.ProjectDetailAdapter;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CollectionBean;
import school.lg.overseas.school.bean.ProjectDetailBean;
import school.lg.overseas.school.bean.ProjectDetailItemBean;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.callback.ItemSelectListener;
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

/**
 * @description 项目详情
 */
public class ProjectDetailActivity extends BaseActivity implements SchoolCommentConstruct.BaseView {


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.synopsis)
    BaseWebView synopsis;
    @BindView(R.id.all_commend)
    RecyclerView allCommend;
    @BindView(R.id.commend_title)
    TextView commendTitle;
    @BindView(R.id.commend_num)
    TextView commendNum;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cv_collection)
    CheckBox cvCollection;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ProjectDetailAdapter projectDetailAdapter;
    //详情数据
    List<ProjectDetailItemBean> projectDetailItemBeans = new ArrayList<>();
    private PopHelper popHelper;//评论弹窗
    /**
     * Top-level comments in display order: a refresh replaces them, a load-more appends, a new
     * comment goes to index 0, and replies sit inside each entry's son data.
     */
    private List<AbroadReplyBean> commentAllData;
    private AbroadCommentAdapter abroadCommentAdapter;
    private String projectId;
    /**
     * Holder of the comment row last tapped for a like; showLike updates its count text.
     */
    private AbroadCommentAdapter.AbroadCommentHolder commentHolder;
    private SchoolCommentPresenter commentPresenter;
    /**
     * Comment page number: refresh sets it to 1 and each load-more adds one; it is 0 until the
     * first refresh.
     */
    private int page;
    /**
     * Tells showComment whether the pending request was a refresh (replace the list, stop the
     * refresh indicator) or a load-more (append, stop the load-more indicator).
     */
    private boolean isRefresh = true;
    /**
     * First entry of the project data, set by initView; it stays null until details load, and
     * loadComment and sharing check for it.
     */
    private ProjectDetailBean.DataBean dataBean;
    /**
     * Collect id returned by the server, passed to deleteCollection when the box is unchecked.
     */
    private String collectionId;
    /**
     * True only while setCollectionChecked changes the box, so the listener skips its network
     * calls.
     */
    private boolean settingCollection;

    /**
     * School name and the school's article field, saved in initData for the share text and the
     * admission evaluation screen.
     */
    private String schoolName;
    private String schoolRank;

    /**
     * Launches this screen with the project id under the key "id", which getArgs reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void getArgs() {
        // Leaves projectId null when there is no intent or no "id" extra; initData passes it on as
        // is.
        if (getIntent() != null) {
            projectId = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        commentPresenter = new SchoolCommentPresenter();
        // The presenter is attached before initRecycleView and initData, so like, reply and
        // comment calls have a view to answer to.
        commentPresenter.onCreate(this);
        initSmart();
        // getArgs must run before initData, which requests the details by projectId.
        getArgs();
        // The comment list and adapter must exist before any comment arrives, since showComment
        // writes into them.
        initRecycleView();
        initData();
    }

    /**
     * Asks whether the content id is collected under type 2, then installs the listener that adds
     * or deletes the collection on user taps. A nonzero isCollect checks the box and keeps the
     * collect id for a later delete; a failed query leaves the box as it was. A CompoundButton
     * keeps one checked-change listener, so this one takes the place of the listener set in
     * initRecycleView.
     */
    private void initCheck(String contentId) {
        HttpUtil.isCollection(contentId, 2).subscribeWith(new AweSomeSubscriber<CollectionBean>() {
            @Override
            public void _onNext(CollectionBean t) {
                if (t.getRes() != null) {
                    if (t.getRes().getIsCollect() != 0) {
                        setCollectionChecked(true);
                        collectionId = t.getRes().getCollectId() + "";
                    } else {
                        setCollectionChecked(false);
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
                // Changes made by setCollectionChecked are ignored, so syncing the box with the
                // server sends no add or delete request.
                if (settingCollection) {
                    return;
                }
                if (isChecked) {
                    HttpUtil.addCollection(contentId, 2).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                        @Override
                        public void _onNext(ResultBean t) {
                            if (t.getCode() == 1) {
                                collectionId = t.getCollectId();
                            }
                        }

                        @Override
                        public void _onError(int code, String msg) {
                            // A failed add unchecks the box through setCollectionChecked, so the
                            // revert does not trigger a delete.
                            setCollectionChecked(false);
                        }
                    });
                } else {
                    HttpUtil.deleteCollection(collectionId).subscribeWith(new AweSomeSubscriber<ResultBean>() {
                        @Override
                        public void _onNext(ResultBean t) {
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
     * setChecked runs the listener synchronously; the listener sees settingCollection as true and
     * returns, so only user taps reach the network.
     */
    private void setCollectionChecked(boolean checked) {
        settingCollection = true;
        cvCollection.setChecked(checked);
        settingCollection = false;
    }

    /**
     * Pull-down maps to refresh (page 1) and pull-up to loadMore (next page).
     */
    private void initSmart() {
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Creates the comment list and adapter and hides the comment header while the list is empty. A
     * like tap keeps the row's holder for showLike and asks the presenter to like; a select opens
     * the reply pop for that comment. The checkbox listener set here saves or removes a local
     * reading entry, and it works only until initCheck installs its own.
     */
    private void initRecycleView() {
        commentAllData = new ArrayList<>();
        setComment();
        abroadCommentAdapter = new AbroadCommentAdapter(this, commentAllData, 2);
        abroadCommentAdapter.setSelectListener(new ItemSelectListener() {
            @Override
            public void itemSelectListener(RecyclerView.ViewHolder holder, int position) {
                commentHolder = (AbroadCommentAdapter.AbroadCommentHolder) holder;
                AbroadReplyBean data = abroadCommentAdapter.getDataBeanXList().get(position);
                commentPresenter.addLike(data.getId());
            }

            @Override
            public void select(int position) {
                AbroadReplyBean data = abroadCommentAdapter.getDataBeanXList().get(position);
                // One PopHelper is created lazily and shared by this reply pop and the new-comment
                // pop in onViewClicked.
                if (popHelper == null) {
                    popHelper = new PopHelper(ProjectDetailActivity.this);
                }
                commentPresenter.setReplyPop(popHelper, data, 2, position);
                // Replies are addressed with the project's server id and false, while the
                // new-comment pop passes projectId and true.
                popHelper.setId(dataBean.getId(), false);
                popHelper.show(root);
            }
        });
        allCommend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        allCommend.setAdapter(abroadCommentAdapter);
        cvCollection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    PracticeManager.getInstance().deleteOne(1, 1, projectId);
                } else if (dataBean != null) {
                    Reading reading = new Reading(1, 1, projectId, dataBean.getName());
                    reading.setSchoolName(dataBean.getName());
                    PracticeManager.getInstance().insert(reading);
                }
            }
        });
    }


    /**
     * Fetches the project details. doOnNext closes the loading dialog before _onNext runs, and
     * _onError closes it on failure.
     */
    private void initData() {
        showLoadDialog();
        HttpUtil.getSchoolMajorDetails(projectId)
                .doOnNext(new Consumer<ProjectDetailBean>() {
                    @Override
                    public void accept(ProjectDetailBean projectDetailBean) throws Exception {
                        dismissLoadDialog();
                    }
                })
                .subscribeWith(new AweSomeSubscriber<ProjectDetailBean>() {
                    @Override
                    public void _onNext(ProjectDetailBean projectDetailBean) {
                        if (projectDetailBean == null) {
                            return;
                        }
                        // Only code 1 is handled, and the first entries of the data and school
                        // lists are read, so both lists must be non-empty.
                        if (projectDetailBean.getCode() == 1) {
                            initCheck(projectDetailBean.getData().get(0).getId());
                            // Saves a reading entry for this project with type 1 and tag 0,
                            // carrying the school name.
                            Reading reading = new Reading();
                            reading.setId(projectDetailBean.getData().get(0).getId());
                            reading.setType(1);
                            reading.setTitle(projectDetailBean.getData().get(0).getName());
                            reading.setTag(0);
                            schoolName = projectDetailBean.getSchool().get(0).getName();
                            schoolRank = projectDetailBean.getSchool().get(0).getArticle();
                            reading.setSchoolName(projectDetailBean.getSchool().get(0).getName());
                            PracticeManager.getInstance().insert(reading);
                            initView(projectDetailBean);
                            // Comments load only after initView, because loadComment returns early
                            // while dataBean is null.
                            refresh();
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        dismissLoadDialog();
                    }
                });
    }


    /**
     * Example: after a refresh sets page to 1, one pull-up requests page 2 and appends the result.
     * A pull-up before the details load still raises page, and the first refresh sets it back to
     * 1.
     */
    private void loadMore() {
        page++;
        isRefresh = false;
        loadComment();
    }

    private void refresh() {
        page = 1;
        isRefresh = true;
        loadComment();
    }

    /**
     * Requires dataBean, which initView sets; before that a pull only stops the indicator.
     */
    private void loadComment() {
        if (dataBean == null) {
            if (isRefresh) {
                smartRefresh.finishRefresh();
            } else {
                smartRefresh.finishLoadMore();
            }
            return;
        }
        // Comments are requested by the project's server id, with an empty second argument and
        // type 2.
        commentPresenter.getComment(dataBean.getId(), "", 2, page);
    }

    /**
     * Fills the header texts from the first data entry, each as a black label followed by its
     * value, and builds the info rows from the project_detail string array.
     */
    private void initView(ProjectDetailBean projectDetailBean) {
        projectDetailItemBeans.clear();
        // Storing dataBean here is what allows comment loading, sharing and replies.
        dataBean = projectDetailBean.getData().get(0);
        tvTitle.setText(dataBean.getName());
        GlideUtil.loadView(tvTitle, "http://schools.example"+projectDetailBean.getSchool().get(0).getDuration());
        tvName.setText(new SpanUtils()
                .append("项目名称：")
                .setForegroundColor(getResources().getColor(R.color.black))
                .append(dataBean.getTitle())
                .create());
        tvWebsite.setText(new SpanUtils()
                .append("项目网址：")
                .setForegroundColor(getResources().getColor(R.color.black))
                .append(dataBean.getUrl())
                .setForegroundColor(getResources().getColor(R.color.mainGreen))
                .create());
        tvDateStart.setText(new SpanUtils()
                .append("项目时期：")
                .setForegroundColor(getResources().getColor(R.color.black))
                .append(dataBean.getCreateTime())
                .create());
        tvDateEnd.setText(new SpanUtils()
                .append("截止日期：")
                .setForegroundColor(getResources().getColor(R.color.black))
                .append(dataBean.getDeadline())
                .create());
        titleTv.setText(projectDetailBean.getSchool().get(0).getName());

        // Each array index from 0 to 7 is paired with one field, and an empty field shows the
        // more_information string instead. Example: if getPrice() is empty, row 2 pairs
        // project_detail[2] with that placeholder. Indices past 7 add no row, and an array shorter
        // than eight leaves the later fields out.
        String[] project_detail = getResources().getStringArray(R.array.project_detail);
        for (int i = 0; i < project_detail.length; i++) {
            switch (i) {
                case 0:
                    ProjectDetailItemBean  itemBean = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getSystem())?getString(R.string.more_information):dataBean.getSystem());
                    projectDetailItemBeans.add(itemBean);
                    break;
                case 1:
                    ProjectDetailItemBean  itemBean1 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getSpeak())?getString(R.string.more_information):dataBean.getSpeak());
                    projectDetailItemBeans.add(itemBean1);
                    break;
                case 2:
                    ProjectDetailItemBean  itemBean2 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getPrice())?getString(R.string.more_information):dataBean.getPrice());
                    projectDetailItemBeans.add(itemBean2);
                    break;
                case 3:
                    ProjectDetailItemBean  itemBean3 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getAnswer())?getString(R.string.more_information):dataBean.getAnswer());
                    projectDetailItemBeans.add(itemBean3);
                    break;
                case 4:
                    ProjectDetailItemBean  itemBean4 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getDuration())?getString(R.string.more_information):dataBean.getDuration());
                    projectDetailItemBeans.add(itemBean4);
                    break;
                case 5:
                    ProjectDetailItemBean  itemBean5 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getNumbering())?getString(R.string.more_information):dataBean.getNumbering());
                    projectDetailItemBeans.add(itemBean5);
                    break;
                case 6:
                    ProjectDetailItemBean  itemBean6 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getAdmissionTime())?getString(R.string.more_information):dataBean.getAdmissionTime());
                    projectDetailItemBeans.add(itemBean6);
                    break;
                case 7:
                    ProjectDetailItemBean  itemBean7 = new ProjectDetailItemBean(project_detail[i], TextUtils.isEmpty(dataBean.getTuition())?getString(R.string.more_information):dataBean.getTuition());
                    projectDetailItemBeans.add(itemBean7);
                    break;
            }
        }
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        projectDetailAdapter = new ProjectDetailAdapter(this, projectDetailItemBeans);
        recycleView.setAdapter(projectDetailAdapter);
        // With nested scrolling off, this list does not scroll on its own.
        recycleView.setNestedScrollingEnabled(false);
        //网页
        synopsis.setHtmlText(dataBean.getPerformance(), "");
    }

    /**
     * Shows the comment header only when at least one top-level comment is loaded. Example: with
     * three loaded, the title reads the all_answer text followed by "(3)" and the counter shows
     * "3"; replies are not counted.
     */
    private void setComment() {
        if (commentAllData.size() > 0) {
            commendTitle.setVisibility(View.VISIBLE);
            commendNum.setVisibility(View.VISIBLE);
            commendTitle.setText(new SpanUtils()
                    .append(getString(R.string.all_answer))
                    .setForegroundColor(getResources().getColor(R.color.black))
                    .append("(")
                    .append("" + commentAllData.size())
                    .append(")")
                    .create());
            commendNum.setText("" + commentAllData.size());
        } else {
            commendTitle.setVisibility(View.GONE);
            commendNum.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back, R.id.iv_share, R.id.commend, R.id.tv_website, R.id.bt_consulting, R.id.tv_assessment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing waits for the details, since the share text uses dataBean's name.
                if (dataBean == null) {
                    break;
                }
                // A screenshot is taken before the share dialog opens; the share link is
                // MAJOR_SHARE followed by projectId.
                ScreenShotUtil.shoot(this);
                ShareDialog dialog = new ShareDialog(this,ConstantBySean.MAJOR_SHARE+projectId,2,projectId);
                dialog.setTag("我正在示例网查看【"+schoolName+"】【"+dataBean.getName()+"】申请相关信息！","示例院校库包含300+海外学校大数据，一起来查找你的目标院校~");
                dialog.show();
                break;
            case R.id.commend:
                // The new-comment pop reuses the lazily created PopHelper and targets projectId
                // with true.
                if (popHelper == null)
                    popHelper = new PopHelper(ProjectDetailActivity.this);
                commentPresenter.initCommentPop(popHelper, 2);
                popHelper.setId(projectId, true);
                popHelper.show(root);
                break;
            case R.id.tv_website:
                WebActivity.start(this, dataBean.getUrl());
                break;
            case R.id.bt_consulting:
                OnlineActivity.start(this, ConstantBySean.SHANG_QIAO);
                break;
            case R.id.tv_assessment:
                // Opens the admission evaluation with the school name and rank saved in initData,
                // plus the project name.
                AdmissionEvaluationActivity activity = new AdmissionEvaluationActivity();
                activity.start(this,schoolName,schoolRank,dataBean.getName());
                break;
        }
    }


    @Override
    public void showComment(List<AbroadReplyBean> beans) {
        // isRefresh picks both which SmartRefresh indicator to stop and whether the loaded list is
        // replaced or appended to. When beans is null the indicator still stops and nothing is
        // added.
        if (isRefresh) {
            smartRefresh.finishRefresh();
            commentAllData.clear();
        } else {
            smartRefresh.finishLoadMore();
        }
        if (beans != null) {
            commentAllData.addAll(beans);
        }
        // The header is refreshed before the adapter is notified, so both match the new list size.
        setComment();
        abroadCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentOk(AbroadReplyBean bean) {
        popHelper.hide();
        if (commentAllData == null) {
            commentAllData = new ArrayList<>();
        }
        commentAllData.add(0, bean);
        abroadCommentAdapter.notifyDataSetChanged();
        setComment();
    }

    @Override
    public void showReplay(AbroadReplyBean replyBean,int psotion) {
        popHelper.hide();
        if (commentAllData == null) {
            commentAllData = new ArrayList<>();
        }
        List<AbroadReplyBean> beanList = commentAllData.get(psotion).getSonData();
        if (beanList == null){
            beanList = new ArrayList<>();
        }
        beanList.add(replyBean);
        commentAllData.get(psotion).setSonData(beanList);
        abroadCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showLike() {
        if (commentHolder != null) {
            if (TextUtils.isEmpty(commentHolder.num.getText().toString())) {
                commentHolder.num.setText("1");
            } else {
                commentHolder.num.setText(String.valueOf((Integer.parseInt(commentHolder.num.getText().toString()) + 1)));
            }
        }
    }
}
