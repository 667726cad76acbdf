/*
 * Hosts the open-activities screen: a banner at the top and three tabs (recent activities, free
 * courses, hot courses) in a view pager. initWidget builds the pager and links the tab layout to
 * it; initData fetches the banner list from the server and hands the image paths to BannerHelper.
 * Banner autoplay is started in onResume and stopped in onStop.
 */
package school.lg.overseas.school.ui.found.activite;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.TabPagerAdapter2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.banner.BannerBaseBean;
import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.other.OnlineActivity;
import school.lg.overseas.school.utils.ConstantBySean;
import school.lg.overseas.school.utils.banner.BannerHelper;

/**
 * 发现>开放活动
 */
public class OpenActivitiesFragment extends BaseFrgmentV2 {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;

    /**
     * Titles are matched to fragments by index, so this order must follow the order they are added
     * in initViewPager.
     */
    private List<String> titles = Arrays.asList("近期活动", "免费课程", "热门课程");
    private List<Fragment> fragments;
    private List<BannerBean> bannerBeans;

    @Override
    protected void initData() {
        super.initData();
        setBanner();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initViewPager();
    }

    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new RecentActivitiesFragment());
        fragments.add(new FreeCourseFragment());
        fragments.add(new HotCourseFragment());
        // The limit equals the page count (3), so no tab fragment is torn down while the user
        // moves between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new TabPagerAdapter2(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setBanner() {
        HttpUtil.getFoundBanner().subscribe(new AweSomeSubscriber<BannerBaseBean>() {
            @Override
            public void _onNext(BannerBaseBean o) {
                // The beans are kept in a field so a banner click can look up its entry by
                // position.
                bannerBeans = o.getBanner();
                List<String> images = new ArrayList<>();
                // Images are added in list order, so banner position n is bannerBeans entry n.
                for (BannerBean basebanner : bannerBeans) {
                    images.add(basebanner.getImage());
                }
                initBanner(images);
            }

            @Override
            public void _onError(int status, String msg) {

            }
        });
    }


    private void initBanner(List<String> paths) {
        new BannerHelper(banner, paths, new BannerHelper.OnBannerClick() {
            @Override
            public void setBannerClick(int position) {
                // The position indexes the list stored when the banner data arrived.
                BannerBean bannerBean = bannerBeans.get(position);
                // every banner leads to the online consultation page
                OnlineActivity.start(getActivity(), ConstantBySean.SHANG_QIAO);
            }

            @Override
            public void setBannerSelected(int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes banner autoplay when the fragment comes back to the front; onStop pauses it.
        banner.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unbinding when no Unbinder is held.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_open_activities;
    }
}
