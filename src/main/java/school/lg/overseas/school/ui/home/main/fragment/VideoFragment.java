/*
 * Hosts three video list pages in a tabbed pager and fills them all from one request. initWidget
 * creates the pages, attaches them and registers this fragment on the EventBus. lazyData fetches
 * the video bundle and hands each page a list of section beans built by mapApplyData or
 * mapPlanData. freshVideo switches pages when a refresh event is posted, and onDestroy unregisters
 * from the bus.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;
import com.privetix.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.bean.video.ClassVideoBean;
import school.lg.overseas.school.bean.video.VideoBaseBean;
import school.lg.overseas.school.bean.video.VideoSectionBean;
import school.lg.overseas.school.event.VideoRefreshEvent;
import school.lg.overseas.school.http.HttpUtil;

public class VideoFragment extends BaseFrgmentV2 {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * The adapter pairs titles with pages by index, so this order lines up with the order in which
     * fragments are added below.
     */
    private List<String> tabTitles = Arrays.asList("留学规划", "项目解析", "留学申请");

    private List<Fragment> fragments;

    /**
     * The pages are kept in fields so the network callback can push data straight into each one.
     */
    private VideoPlanFragment liuFragment;
    private VideoPlanFragment applyFragment;
    private VideoPlanFragment planFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);


        fragments = new ArrayList<>();
        applyFragment = new VideoPlanFragment();
        planFragment = new VideoPlanFragment();
        liuFragment = new VideoPlanFragment();

        // The add order fixes the page indices: applyFragment is at 0, planFragment at 1 and
        // liuFragment at 2.
        fragments.add(applyFragment);
        fragments.add(planFragment);
        fragments.add(liuFragment);

        //设置缓存页面
        viewPager.setOffscreenPageLimit(fragments.size());
        //初始化适配器
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles));
        //初始化tab宽度
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置联动
        tabLayout.setupWithViewPager(viewPager);

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyData() {
        super.lazyData();

        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        HttpUtil.getVideoNoLimit().subscribe(new AweSomeSubscriber<ClassVideoBean>() {
            @Override
            public void _onNext(ClassVideoBean classVideoBean) {
                // Each page receives its data through setData, which drops the list if that page
                // has not yet built its adapter.
                if (applyFragment != null) {
                    applyFragment.setData(mapApplyData(classVideoBean.getApplyVideo()));
                }
                if (planFragment != null) {
                    planFragment.setData(mapPlanData(classVideoBean.getVideoAnalysis()));
                }
                if (liuFragment != null) {
                    // The third page reads its list from an object nested one level inside the
                    // response.
                    liuFragment.setData(mapPlanData(classVideoBean.getAudio().getData()));
                }
                hideLoading();
            }

            @Override
            public void _onError(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Wraps the whole list into a single section bean with no header, so the page shows one block
     * of items.
     */
    private List<VideoSectionBean> mapPlanData(List<school.lg.overseas.school.bean.newhome.HomeVideoBean> data) {
        List<VideoSectionBean> videoSectionBeans = new ArrayList<>();
        videoSectionBeans.add(new VideoSectionBean(data));
        return videoSectionBeans;
    }


    /**
     * Produces two entries per group: a header carrying the group name, then a bean holding that
     * group's items. For example, two groups give four entries in the order header, items, header,
     * items.
     */
    private List<VideoSectionBean> mapApplyData(List<VideoBaseBean> data) {
        List<VideoSectionBean> videoSectionBeans = new ArrayList<>();
        for (VideoBaseBean baseBean : data) {
            videoSectionBeans.add(new VideoSectionBean(true, baseBean.getName()));
            VideoSectionBean videoSectionBean = new VideoSectionBean(baseBean.getData());
            videoSectionBeans.add(videoSectionBean);
        }
        return videoSectionBeans;
    }

    /**
     * Runs on the main thread, so the pager can be changed directly; the event's category type is
     * used as the page index, from 0 to 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshVideo(VideoRefreshEvent videoRefreshEvent){

        LogUtil.logI("测试","接收导航栏视频页面");
        viewPager.setCurrentItem(videoRefreshEvent.getCatType());

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops the bus from delivering events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
