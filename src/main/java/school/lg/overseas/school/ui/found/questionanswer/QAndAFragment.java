/*
 * Builds a community screen with two parts: a short topic list filtered by a three-tab row, and a
 * pager of question lists with one page per question tag fetched from the server. Setup in
 * initWidget runs in a fixed order: the topic tab adapter is created before the topic list, whose
 * refresh callback reads the selected tab, and the question tag adapter is created before the tag
 * request, whose callback fills it. Topic data is reloaded on a tab tap, on a follow change
 * reported by HotTopicItemAdapter through its refresh listener, and on a matching RefreshEvent
 * from EventBus. The fragment registers with EventBus during widget setup and unregisters in
 * onDestroy.
 */
package school.lg.overseas.school.ui.found.questionanswer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CommunityTopicBean;
import school.lg.overseas.school.bean.TitleTag;
import school.lg.overseas.school.event.RefreshEvent;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.commitquestion.TopicDetailActivity;
import school.lg.overseas.school.ui.dicovery.ReleasePostActivity;
import school.lg.overseas.school.ui.found.questionanswer.adapter.HotTopicItemAdapter;
import school.lg.overseas.school.ui.found.questionanswer.adapter.ScaleTabAdapter;
import school.lg.overseas.school.ui.found.questionanswer.question.QuestionsListFragment;
import school.lg.overseas.school.ui.found.questionanswer.topic.TopicSectionActivity;
import school.lg.overseas.school.ui.login.LoginTipHelper;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.utils.BaseSaveInfoManager;
import school.lg.overseas.school.utils.JsonUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class QAndAFragment extends BaseFrgmentV2 {

    @BindView(R.id.rv_topic_content)
    RecyclerView rvTopicContent;
    @BindView(R.id.rv_topic_tab)
    RecyclerView rvTopicTop;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rv_question_title)
    RecyclerView rvQuestionTitle;
    /**
     * Tab order matters: getTopicData maps index 0, 1 and 2 of this list to the request types for
     * hot, all and followed topics.
     */
    private List<String> tabTitles = Arrays.asList("热门话题", "全部话题", "关注话题");
    private ScaleTabAdapter topicTabAdapter;
    private HotTopicItemAdapter topConentAdapater;
    private ScaleTabAdapter tagAdapter;
    /**
     * Question tag names in server order; the same list is handed to tagAdapter, so a tab position
     * equals the matching pager page index.
     */
    private List<String> tagQuestion;
    /**
     * One QuestionsListFragment per question tag, in tag order; the list is created on first use
     * in initViewPager.
     */
    private List<Fragment> fragments;
    /**
     * Only its size is read, to decide how many pager pages are kept alive.
     */
    private List<String> titles;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_found_community_2;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Must exist before getQuestionTag runs, because the response callback appends to it.
        tagQuestion = new ArrayList<>();
        EventBus.getDefault().register(this);
        // The topic tab adapter is built before initTopicView, because the refresh listener set
        // there calls topicTabAdapter.getSelectIndex().
        initTopicTabAdapter();
        initTopicView();
        // tagAdapter and the pager listener are set up here, before the tag request whose callback
        // uses both.
        setRvQuestionTitle();
        initQuestionTag();
    }


    /**
     * 初始化立问
     */
    private void initQuestionTag() {
        getQuestionTag();
    }

    /**
     * On a non-empty response this fills the tag row, builds one pager page per tag and stores the
     * tags as JSON through BaseSaveInfoManager; a null or empty list changes nothing, and an error
     * only shows the message as a toast.
     */
    private void getQuestionTag() {
        HttpUtil.getQuestionTag()
                .subscribe(new AweSomeSubscriber<List<TitleTag>>() {
                    @Override
                    public void _onNext(List<TitleTag> tags) {
                        if (tags != null && tags.size() > 0) {
                            for (TitleTag tag : tags) {
                                tagQuestion.add(tag.getName());
                            }
                            tagAdapter.setNewData(tagQuestion);
                            initViewPager(tags);
                            BaseSaveInfoManager.setQuestionTag(JsonUtil.GsonString(tags));
                        }

                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(getContext(),msg);
                    }
                });
    }

    /**
     * Pages are added in the same order as the tag names, so page i shows questions for
     * tags.get(i), identified by its id.
     */
    private void initViewPager(List<TitleTag> tags) {
        titles = new ArrayList<>();
        for (TitleTag tag : tags) {
            titles.add(tag.getName());
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        for (TitleTag tag : tags) {
            fragments.add(new QuestionsListFragment().newInstance(tag.getId()));
        }
        // The limit equals the page count, so every tag page stays alive instead of being
        // recreated while swiping; with 5 tags all 5 fragments are kept.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        // Starts on the first tag, with the first tab highlighted to match.
        tagAdapter.setSelectIndex(0);
    }

    /**
     * Keeps the tag row and the pager in step both ways: tapping a tag moves the pager, and
     * swiping the pager highlights the tag and scrolls the row to it.
     */
    private void setRvQuestionTitle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvQuestionTitle.setLayoutManager(manager);
        rvQuestionTitle.setHasFixedSize(true);
        tagAdapter = new ScaleTabAdapter();
        rvQuestionTitle.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tagAdapter.setSelectIndex(position);
                viewPager.setCurrentItem(position, true);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tagAdapter.setSelectIndex(position);
                // Scrolls the horizontal tag row so the selected tag is visible.
                rvQuestionTitle.scrollToPosition(position);
            }
        });
    }

    private void initTopicView() {
        rvTopicContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopicContent.setHasFixedSize(true);
        topConentAdapater = new HotTopicItemAdapter(R.layout.item_hot_topic, getContext());
        rvTopicContent.setAdapter(topConentAdapater);
        // A loading layout serves as the empty view until the first topic response replaces it.
        View view = getLayoutInflater().inflate(R.layout.loading_view, null);
        topConentAdapater.setEmptyView(view);
        topConentAdapater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped topic by its topic id.
                CommunityTopicBean.DataBeanX.DataBean bean = (CommunityTopicBean.DataBeanX.DataBean) adapter.getData().get(position);
                TopicDetailActivity.start(getContext(), bean.getTopicId());
            }
        });

        // The adapter calls this after a follow request succeeds, so the list is reloaded for
        // whichever topic tab is selected.
        topConentAdapater.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTopicData(topicTabAdapter.getSelectIndex());
            }
        });
        // First load uses tab 0, the hot topics.
        getTopicData(0);
    }

    private void getTopicData(int tag) {
        // tab index -> request type: hot "1", all "", followed "2"
        String type = "";
        // Any index other than 0 or 2 leaves the type empty, which is the request for all topics.
        switch (tag) {
            case 0:
                type = "1";
                break;
            case 1:
                break;
            case 2:
                type = "2";
                break;

        }

        HttpUtil.getTopic(type, 1, 3)
                .subscribe(new AweSomeSubscriber<CommunityTopicBean>() {
                    @Override
                    public void _onNext(CommunityTopicBean communityTopicBean) {
                        // An empty or null result clears the rows and swaps the loading view for
                        // the empty layout.
                        if (communityTopicBean.getData().getData() == null || communityTopicBean.getData().getData().size() == 0) {
                            View view = getLayoutInflater().inflate(R.layout.empty_view, null);
                            topConentAdapater.setNewData(new ArrayList<CommunityTopicBean.DataBeanX.DataBean>());
                            topConentAdapater.setEmptyView(view);
                        } else {
                            List<CommunityTopicBean.DataBeanX.DataBean> topicBeans = new ArrayList<>();
                            // More than three topics are cut to the first three; three or fewer
                            // are shown as received, for example 5 returned gives 3 rows and 2
                            // returned gives 2 rows.
                            if (communityTopicBean.getData().getData().size() > 3) {
                                topicBeans.add(communityTopicBean.getData().getData().get(0));
                                topicBeans.add(communityTopicBean.getData().getData().get(1));
                                topicBeans.add(communityTopicBean.getData().getData().get(2));
                            }
                            topConentAdapater.setNewData(topicBeans.size() > 0 ? topicBeans : communityTopicBean.getData().getData());
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        // On failure only the empty view is replaced; rows already shown stay in
                        // place.
                        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
                        topConentAdapater.setEmptyView(view);
                    }
                });
    }

    private void initTopicTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopicTop.setLayoutManager(manager);
        topicTabAdapter = new ScaleTabAdapter();
        topicTabAdapter.setNewData(tabTitles);
        rvTopicTop.setAdapter(topicTabAdapter);
        topicTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped tab, then reloads the topic list for that index.
                topicTabAdapter.setSelectIndex(position);
                getTopicData(position);
            }
        });
    }


    @OnClick({R.id.ll_topic, R.id.iv_commit_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_topic:
                startActivity(new Intent(getActivity(), TopicSectionActivity.class));
                break;
            case R.id.iv_commit_question:
                ask();
                break;
        }
    }

    /**
     * Users who are not logged in get a login prompt and no screen opens; logged-in users open the
     * post screen with request code 105.
     */
    public void ask() {
        if (!UserSource.isLogin()) {
            LoginTipHelper.needLogin(getActivity(), "需要登录才能发布哦");
            return;
        }
        startActivityForResult(new Intent(getActivity(), ReleasePostActivity.class), 105);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initWidget, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; reloads the currently selected topic tab only when the event
     * asks for a refresh and its type is 601.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshTopic(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh()) {
            if (refreshEvent.getRefreshType() == 601) {
                getTopicData(topicTabAdapter.getSelectIndex());
            }
        }
    }
}
