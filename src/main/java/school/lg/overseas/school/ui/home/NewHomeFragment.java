/*
 * The layout comes from getContentLayoutId and the presenter from initPresenter. initWidget wires
 * the shortcut grid, the recommended list, the season picker, the message button and the six feed
 * pages, and onFirstInit starts every load. NewHomePresenter answers through the View callbacks:
 * showBannerData fills the season text and the picker, showRecommendData and showHomeData fill the
 * list, and freshMsgStatus sets the message label. The top data and the pop-up ad are fetched
 * directly through HttpUtil in onFirstInit.
 */
package school.lg.overseas.school.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import com.youth.banner.Banner;

import school.lg.overseas.school.R;
import school.lg.overseas.school.adapter.HomeBannerAdapter;
import school.lg.overseas.school.adapter.NewHomeIconAdapter;
import school.lg.overseas.school.bean.home.center.IconBean;
import school.lg.overseas.school.ui.adviser.AdviserIndexActivity;
import school.lg.overseas.school.ui.schoollib.SchoolLibActivity;
import school.lg.overseas.school.bean.newhome.HomeTopBean;
import school.lg.overseas.school.ui.home.adapter.HomeLiuXueAdapter;
import school.lg.overseas.school.ui.home.fragment.StudyAboardFragment;
import school.lg.overseas.school.utils.banner.BannerClickHelp;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.TabPagerAdapter2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.HomeAdver;
import school.lg.overseas.school.bean.home.HomeResult;
import school.lg.overseas.school.bean.recommend.HomeRecommendData;
import school.lg.overseas.school.ui.home.fragment.CaseFragment;
import school.lg.overseas.school.ui.home.fragment.GmatInfoFragment;
import school.lg.overseas.school.ui.home.fragment.HomeApplyTimePop;
import school.lg.overseas.school.ui.home.fragment.HomeRecommendFragment;
import school.lg.overseas.school.ui.home.fragment.HomeVideoFragment;
import school.lg.overseas.school.ui.home.fragment.HotInfoFragment;
import school.lg.overseas.school.ui.home.fragment.IeltsInfoFragment;
import school.lg.overseas.school.ui.home.mvp.NewHomeConstruct;
import school.lg.overseas.school.ui.home.mvp.NewHomePresenter;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.banner.HomeAdUtil;
import school.lg.overseas.school.view.pop.HomeAdPop;

/**
 * Home tab: the banner and the latest activities and news (from the top data), the application seasons (picked in HomeApplyTimePop), the message status, the
 * recommended list from NewHomePresenter and the feed tabs below it; the message icon opens the
 * messages, and the pop-up ad shows as HomeAdUtil rules it.
 */
public class NewHomeFragment extends BaseFrgmentV2<NewHomeConstruct.Presenter> implements NewHomeConstruct.View {

    @BindView(R.id.home_msg)
    TextView homeMsg;
    @BindView(R.id.home_top)
    TextView homeTop;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_icons)
    RecyclerView homeIcons;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.home_tabs)
    TabLayout homeTabs;
    @BindView(R.id.home_pager)
    ViewPager homePager;

    private HomeApplyTimePop timePop;
    /**
     * Kept as a field, unlike the news fragment, because onFirstInit must reach it after the top
     * data loads.
     */
    private final StudyAboardFragment activities = StudyAboardFragment.newInstance(0, new ArrayList<>()); // refilled in place by setShowData

    /**
     * The single adapter for the recommended list; page 1 and showHomeData replace its rows, and
     * later pages append.
     */
    private final HomeLiuXueAdapter adapter = new HomeLiuXueAdapter();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected NewHomeConstruct.Presenter initPresenter() {
        return new NewHomePresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Shortcuts to the screens that only the home page opens.
        NewHomeIconAdapter icons = new NewHomeIconAdapter();
        // This order is what the switch below relies on: 0 school library, 1 ranking, 2 major
        // library, 3 evaluation, and the last entry the adviser screen.
        icons.setNewData(java.util.Arrays.asList(new IconBean("院校库", R.mipmap.home_ic_school),
                new IconBean("院校排名", R.mipmap.home_ic_rank), new IconBean("专业库", R.mipmap.home_ic_major),
                new IconBean("测评", R.mipmap.home_ic_evaluation), new IconBean("留学顾问", R.mipmap.home_ic_adviser)));
        icons.setOnItemClickListener((a, v, position) -> {
            // Reordering or adding icons means changing these cases too; default catches position
            // 4 and any later one.
            switch (position) {
                case 0:
                    startActivity(new Intent(getContext(), SchoolLibActivity.class));
                    break;
                case 1:
                    NewHomeFragmentActivity.start(getContext(), NewHomeFragmentActivity.PAGE_SCHOOL_RANK, "院校排名");
                    break;
                case 2:
                    NewHomeFragmentActivity.start(getContext(), NewHomeFragmentActivity.PAGE_MAJOR_LIB, "专业库");
                    break;
                case 3:
                    NewHomeFragmentActivity.start(getContext(), NewHomeFragmentActivity.PAGE_EVALUATION_INDEX, "测评");
                    break;
                default:
                    AdviserIndexActivity.Companion.start(getContext());
            }
        });
        // Five columns hold all five icons in one row.
        homeIcons.setLayoutManager(new GridLayoutManager(getContext(), 5));
        homeIcons.setAdapter(icons);
        homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRv.setAdapter(adapter);
        // Created once here; showBannerData later hands it the season list.
        timePop = new HomeApplyTimePop(getContext());
        // A chosen season replaces the joined list of names in homeTop with that season's name
        // alone.
        timePop.setMListener(result -> {
            homeTop.setText(result.getName());
            timePop.dismiss();
        });
        homeTop.setOnClickListener(v -> timePop.showPop());
        homeMsg.setOnClickListener(v -> NewHomeMsgActivity.start(getContext()));
        // Six pages, titled by index from the home_feed_tabs array, so the array must follow this
        // order.
        List<Fragment> feeds = new ArrayList<>();
        feeds.add(new HomeRecommendFragment());
        feeds.add(new HotInfoFragment());
        feeds.add(new IeltsInfoFragment());
        feeds.add(new GmatInfoFragment());
        feeds.add(new HomeVideoFragment());
        feeds.add(new CaseFragment());
        homePager.setAdapter(new TabPagerAdapter2(getChildFragmentManager(), feeds,
                java.util.Arrays.asList(getResources().getStringArray(R.array.home_feed_tabs))));
        homeTabs.setupWithViewPager(homePager);
        // Both slots are filled in one transaction: the activities slot gets the kept fragment so
        // later data can reach it, and the news slot gets a new fragment with null data.
        getChildFragmentManager().beginTransaction().replace(R.id.home_active, activities)
                .replace(R.id.home_news, StudyAboardFragment.newInstance(1, null)).commit();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The cast holds because initPresenter always returns a NewHomePresenter.
        NewHomePresenter presenter = (NewHomePresenter) mPresenter;
        // The results come back through showBannerData, showHomeData, showRecommendData and
        // freshMsgStatus.
        presenter.getHomeInitData();
        presenter.getMessage();
        HttpUtil.getNewIndexTopData().compose(bindLifecycle()).subscribe(new AweSomeSubscriber<HomeTopBean>() {
            @Override
            public void _onNext(HomeTopBean top) {
                // A null banner list leaves the banner as it was.
                if (top.getBanner() != null) {
                    HomeBannerAdapter banners = new HomeBannerAdapter(top.getBanner());
                    // The click looks up the item by position in the same list the adapter was
                    // built from.
                    banners.setOnBannerListener((data, position) -> BannerClickHelp.jump(getContext(), top.getBanner().get(position)));
                    homeBanner.setAdapter(banners);
                }
                // This needs both a list and a created child view; without a view, this response's
                // activities are not shown.
                if (top.getLxActive() != null && activities.getView() != null) activities.setShowData(top.getLxActive());
            }

            // Errors are ignored, and the banner and activities keep whatever they showed before.
            @Override
            public void _onError(int code, String msg) {
            }
        });
        HttpUtil.getPopAd().compose(bindLifecycle()).subscribe(new AweSomeSubscriber<HomeAdver>() {
            @Override
            public void _onNext(HomeAdver ad) {
                // An empty id skips the HomeAdUtil check and shows nothing; otherwise HomeAdUtil
                // decides from the display type and id.
                if (!TextUtils.isEmpty(ad.getId()) && HomeAdUtil.isShowPop(ad.getDisplayType(), ad.getId())) {
                    new XPopup.Builder(getContext()).asCustom(new HomeAdPop(getContext(), ad)).show();
                }
            }

            @Override
            public void _onError(int code, String msg) {
            }
        });
    }

    @Override
    public void showBannerData(HomeResult data) {
        // A missing result or list leaves the top text and the picker unchanged.
        if (data == null || data.getData() == null) return;
        List<String> names = new ArrayList<>();
        for (HomeResult.DataBean bean : data.getData()) {
            names.add(bean.getName());
        }
        // Names are joined by two spaces, e.g. seasons A and B show as "A  B"; an empty list gives
        // an empty text.
        homeTop.setText(TextUtils.join("  ", names));
        // The picker gets the same list that it later reports a choice from.
        timePop.setData(data.getData());
    }

    @Override
    public void showRecommendData(List<HomeRecommendData> data, int page) {
        // Page 1 replaces the rows and any other page appends, e.g. pages 1, 2 and 3 give all
        // three in order, while a second page 1 starts over.
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void freshMsgStatus(int status) {
        // Status 1 picks the new-message label; every other value, 0 included, picks the plain
        // one.
        homeMsg.setText(status == 1 ? R.string.home_msg_new : R.string.home_msg);
    }

    @Override
    public void showHomeData(List<HomeRecommendData> recommend) {
        // Always replaces the rows, like a page-1 load in showRecommendData.
        adapter.setNewData(recommend);
    }
}
