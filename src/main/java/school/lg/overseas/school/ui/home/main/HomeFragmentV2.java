/*
 * Home screen: a horizontal RecyclerView tab strip kept in step with a ViewPager of nine
 * fragments. A tab tap selects the matching page, and a page change scrolls the strip, marks the
 * tab and sets the strip's background. Only page 0 uses the color passed to
 * setRvTabBackgroundColor; the other pages use white. The fragment registers with EventBus in
 * initWidget and unregisters in onDestroy, so freshVideo can jump to the video page whenever a
 * VideoRefreshEvent is posted.
 */
package school.lg.overseas.school.ui.home.main;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.event.VideoRefreshEvent;
import school.lg.overseas.school.ui.home.main.adapter.HomeTabAdapter;
import school.lg.overseas.school.ui.home.main.fragment.AdvisorFragment;
import school.lg.overseas.school.ui.home.main.fragment.EvaluationFragment;
import school.lg.overseas.school.ui.home.main.fragment.FieldWorkFragment;
import school.lg.overseas.school.ui.home.main.fragment.MajorAnalysisFragment;
import school.lg.overseas.school.ui.home.main.fragment.SchoolRankListFragment;
import school.lg.overseas.school.ui.home.main.fragment.VideoFragment;
import school.lg.overseas.school.ui.home.main.fragment.mall.MallFragment;
import school.lg.overseas.school.ui.home.main.fragment.recommend.RecommendFragment;
import school.lg.overseas.school.ui.home.main.fragment.school.SchoolSearchFrgment;

public class HomeFragmentV2 extends BaseFrgmentV2 {
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    //标题
    private List<String> tabTitle = Arrays.asList("推荐", "测评", "院校", "排名", "专业", "视频", "实习", "顾问", "商城");
    /**
     * The order must match tabTitle, because a tab's index is used as the page index in both
     * directions.
     */
    private List<Fragment> fragments;
    private HomeTabAdapter homeTabAdapter;
    /**
     * Kept so page 0 gets its color back after the user leaves and returns; null or empty means
     * the background is left unchanged.
     */
    private String bgColor;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_v2;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registration is needed for freshVideo to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        initTab();
        initViewPager();
        // Top padding is the status bar height plus 16dp, which places the tabs below the status
        // bar.
        rvTab.setPadding(0, MyStatusBarUtil.getStatusBarHeight(getContext()) + SizeUtils.dp2px(16), 0, 0);

    }

    private void initTab() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeTabAdapter = new HomeTabAdapter();
        homeTabAdapter.setNewData(tabTitle);

        rvTab.setLayoutManager(linearLayoutManager);
        rvTab.setAdapter(homeTabAdapter);

        homeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is set at once; onPageSelected sets the same index again when the
                // page actually changes.
                homeTabAdapter.setSelectIndex(position);
                viewpager.setCurrentItem(position, true);
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new RecommendFragment());
        fragments.add(new EvaluationFragment());
        fragments.add(new SchoolSearchFrgment());
        fragments.add(new SchoolRankListFragment());
        fragments.add(new MajorAnalysisFragment());
        fragments.add(new VideoFragment());
        fragments.add(FieldWorkFragment.newInstance(0));
        fragments.add(new AdvisorFragment());
        fragments.add(new MallFragment());
        // A limit of nine covers all pages, so no page fragment is destroyed while swiping.
        viewpager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because these pages live inside this fragment. No
        // titles are passed, since the RecyclerView strip shows them.
        viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the strip so the selected tab stays visible after a swipe.
                rvTab.scrollToPosition(position);
                homeTabAdapter.setSelectIndex(position);
                if (position == 0) {
                    setBgColor(bgColor);
                } else {
                    setBgColor("#ffffff");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 只在推荐页面生效
     */
    public void setRvTabBackgroundColor(String bgColor) {
        // The color is always stored but only applied now if page 0 is showing. For example,
        // "#3399FF" set while on page 2 is saved, and the strip turns that color once the user
        // reaches page 0.
        this.bgColor = bgColor;
        if (viewpager.getCurrentItem() == 0) {
            setBgColor(bgColor);
        }
    }

    private void setBgColor(String bgColor) {
        //没有配置顶部颜色就不改变背景
        if (TextUtils.isEmpty(bgColor)) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        rvTab.setBackgroundColor(Color.parseColor(bgColor));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshVideo(VideoRefreshEvent videoRefreshEvent) {
        // Index 5 is where VideoFragment sits in fragments, so this must change if the list order
        // changes. The event's contents are not read here.
        viewpager.setCurrentItem(5);
        rvTab.scrollToPosition(5);
        homeTabAdapter.setSelectIndex(5);
        LogUtil.logI("测试", "接收导航栏视频页面");
    }

}
