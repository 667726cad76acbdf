/*
 * Shows the home recommendation tab: an auto-playing banner whose selected slide tints the page
 * and the parent tab bar, a list of home sections, and a study-abroad news list that grows by one
 * page each time its footer is tapped. On first data load it asks the presenter for the banner and
 * the home sections; the presenter requests news page 1 only after the sections arrive, and
 * showLiuData appends each page it receives. Pull-to-refresh resets page to 1 and clears the news
 * list before reloading the sections. Tab visibility and scroll position both start or stop banner
 * playback, and they share the isCanStartBannerPlay flag.
 */
package school.lg.overseas.school.ui.home.main.fragment.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.bean.recommend.HomeLiuMultiBean;
import school.lg.overseas.school.bean.recommend.HomeMultiBean;
import school.lg.overseas.school.ui.search.SearchActivity;
import school.lg.overseas.school.ui.search.SearchConstant;
import school.lg.overseas.school.ui.dicovery.ReleasePostActivity;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;
import school.lg.overseas.school.ui.home.main.HomeFragmentV2;
import school.lg.overseas.school.ui.home.main.adapter.RecommendAdapter;
import school.lg.overseas.school.ui.home.main.adapter.RecommendLiuAdapter;
import school.lg.overseas.school.ui.login.LoginActivity;
import school.lg.overseas.school.ui.login.UserSource;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.banner.BannerClickHelp;
import school.lg.overseas.school.utils.banner.BannerHelper;
import school.lg.overseas.school.view.overscroll.CustomerScrollerView;

public class RecommendFragment extends BaseFrgmentV2<RecommendConstruct.Presenter> implements RecommendConstruct.View {
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_search_bg)
    LinearLayout llSearchBg;
    @BindView(R.id.bn_Banner)
    Banner bnBanner;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_content_info)
    RecyclerView rvContentInfo;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scroll)
    CustomerScrollerView scroll;

    private RecommendAdapter recommendAdapter;
    private RecommendLiuAdapter liuAdapter;

    /**
     * Colour string such as "#ff8800" built from the selected banner slide; it stays null until a
     * slide is first selected, and setUserVisibleHint uses that to skip tinting.
     */
    private String bgColor;

    /**
     * Kept so the click and selection callbacks can map a banner position back to its bean;
     * positions match because showBanner builds the URL list in the same order.
     */
    private List<BannerBean> bannerBeans;

    /**
     * Cleared once the page is scrolled past a quarter of the screen, so a visibility change can't
     * restart the banner while it is out of view; set again when the page is back at the top.
     */
    private boolean isCanStartBannerPlay = true;

    /**
     * Current news page, starting at 1, which the presenter requests itself after the home
     * sections load.
     */
    private int page = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected RecommendConstruct.Presenter initPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected void initWidget(android.view.View view) {
        super.initWidget(view);
        initRecyclerView();
        initLoadMore();
        setScrollerLisner();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getBanner();
        mPresenter.getHomeData();
    }

    private void initRecyclerView() {
        // 视频
        recommendAdapter = new RecommendAdapter(null);
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setHasFixedSize(true);
        rvContent.setAdapter(recommendAdapter);
        //留学资讯
        liuAdapter = new RecommendLiuAdapter(null);
        rvContentInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContentInfo.setNestedScrollingEnabled(false);
        rvContentInfo.setHasFixedSize(true);
        rvContentInfo.setAdapter(liuAdapter);

        // Tapping the footer loads the next news page; the footer is inflated with a null parent,
        // so layout params from its root are not applied.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.load_more_view, null);
        liuAdapter.setFooterView(footer);
        footer.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                loadMore();
            }
        });

    }

    private void initLoadMore() {
        // A low drag rate makes the pull feel stiff: the header moves a fifth of the distance the
        // finger travels.
        smartRefresh.setDragRate(0.2f);
        // Pull-to-refresh reloads the home sections and restarts the news list from page 1. The
        // news list is paged by the footer.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 请求数据
                page = 1;
                // The list is emptied here because showLiuData appends to the adapter's current
                // data; without this, the reloaded page 1 would be added after the old items.
                liuAdapter.setNewData(new ArrayList<HomeLiuMultiBean>());
                // Only the sections and the news are reloaded; the banner is not requested again.
                mPresenter.getHomeData();
            }
        });
    }

    private void loadMore() {
        // page is advanced before the request, so the call fetches the page after the last one
        // loaded.
        page++;
        mPresenter.getLiuInfo(page);
    }


    @OnClick({R.id.iv_message, R.id.iv_help, R.id.ll_search})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                // 发帖
                if (!UserSource.isLogin()) {
                    LoginActivity.start(getContext(), 2);
                    return;
                }
                Intent intent = new Intent(getActivity(), ReleasePostActivity.class);
                startActivityForResult(intent, 105);
                break;
            case R.id.iv_message:
                OnlineActivity.start(getActivity(), ConstantBySean.SHANG_QIAO);
                break;
            case R.id.ll_search:
                SearchActivity.start(getActivity(), 0, SearchConstant.SEARCH_CATE_SCHOOL, "");
                break;
        }
    }

    @Override
    public void showBanner(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
        List<String> data = new ArrayList<>();

        // Each image path is prefixed with the image host to form a full URL, in the same order as
        // bannerBeans.
        for (BannerBean bannerBean : bannerBeans) {
            data.add("http://images.example" + bannerBean.getImage());
        }
        // 初始化  banner
        initBanner(data);
    }

    @Override
    public void showData(List<HomeMultiBean> mData) {
        // Ends the pull-to-refresh animation, because this method is also the success callback of
        // a refresh.
        smartRefresh.finishRefresh();
        recommendAdapter.setNewData(mData);
        tvInfo.setText("留学资讯");
    }

    @Override
    public void showLiuData(List<AbroadBean> data) {
        // New items are appended to the adapter's existing list. Every tenth absolute position
        // gets layout type 2 and the rest get type 1. For example, with 5 items shown and 10
        // arriving, i runs from 5 to 14, the item at data index 5 lands at position 10 and takes
        // type 2, and positions 0, 10, 20 keep that pattern across pages.
        List<HomeLiuMultiBean> liuBean = liuAdapter.getData();
        int size = liuBean.size();
        for (int i = size; i < data.size() + size; i++) {
            if (i % 10 == 0) {
                liuBean.add(new HomeLiuMultiBean(2, data.get(i - size)));
            } else {
                liuBean.add(new HomeLiuMultiBean(1, data.get(i - size)));
            }
        }
        liuAdapter.setNewData(liuBean);
    }

    private void initBanner(List<String> data) {
        new BannerHelper(bnBanner, data, new BannerHelper.OnBannerClick() {
            @Override
            public void setBannerClick(int position) {
                BannerBean bean = bannerBeans.get(position);
                BannerClickHelp.jump(getContext(), bean);
            }

            @Override
            public void setBannerSelected(int position) {
                // The slide's alternatives value is used as a hex colour without its hash, so
                // "ff8800" gives "#ff8800"; Color.parseColor throws IllegalArgumentException if
                // the result is not a valid colour.
                bgColor = "#" + bannerBeans.get(position).getAlternatives();
                setViewBg();
                // The refresh header takes the slide colour as its background, with white as its
                // accent colour.
                smartRefresh.setPrimaryColors(Color.parseColor(bgColor), getResources().getColor(R.color.font_white));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // bnBanner is null before the views are bound, so this check covers calls that arrive
        // before the view exists.
        if (!isVisibleToUser && bnBanner != null) {
            startOrStopPlay(false);
        } else {
            // Restarting also waits for a colour, which means a slide has been selected at least
            // once; playback still depends on isCanStartBannerPlay.
            if (isVisibleToUser && bnBanner != null && !TextUtils.isEmpty(bgColor)) {
                setViewBg();
                startOrStopPlay(true);
            }
        }
    }

    private void setViewBg(){
        ((HomeFragmentV2) getParentFragment()).setRvTabBackgroundColor(bgColor);
        viewBg.setBackgroundColor(Color.parseColor(bgColor));
    }

    private void setScrollerLisner() {
        // The threshold is a quarter of the screen height: on a 1920-pixel screen scH is 480, so
        // scrolling to 300 changes nothing and scrolling to 500 stops the banner.
        int scH = ScreenUtils.getScreenHeight() / 4;
        scroll.setOnScrollListener(new CustomerScrollerView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Only the exact top resumes playback; positions between the top and the threshold
                // leave the current state as it is.
                if (scrollY == 0) {
                    isCanStartBannerPlay = true;
                    startOrStopPlay(true);
                } else if (scrollY > 0 && Math.abs(scrollY) > scH) {
                    isCanStartBannerPlay = false;
                    startOrStopPlay(false);
                }

            }
        });
    }

    private void startOrStopPlay(boolean isStart) {
        // A start request made while the flag is false stops the banner instead, so scroll
        // position overrides visibility.
        if (isStart && isCanStartBannerPlay) {
            bnBanner.start();
        } else {
            bnBanner.stop();
        }
    }
}
