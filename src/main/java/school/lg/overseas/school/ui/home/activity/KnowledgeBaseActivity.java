/*
 * Shows study-abroad videos in three swipeable tabs, each a VideoPlanFragment, and fills all three
 * from one network request. initWidget builds the fragments and links the ViewPager to the
 * TabLayout. initData then fetches a ClassVideoBean and turns each part of it into section rows
 * with mapApplyData or mapPlanData. The loading indicator is shown before the request and hidden
 * on success or on error.
 */
package school.lg.overseas.school.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.newhome.HomeVideoBean;
import school.lg.overseas.school.bean.video.ClassVideoBean;
import school.lg.overseas.school.bean.video.VideoBaseBean;
import school.lg.overseas.school.bean.video.VideoSectionBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.main.fragment.VideoPlanFragment;

/**
 * 视频课程界面
 */
public class KnowledgeBaseActivity extends BaseActivityV2 {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    /**
     * Titles pair with the fragments list by index, so the first title labels applyFragment, the
     * second planFragment and the third liuFragment.
     */
    private List<String> tabTitles = Arrays.asList("留学规划", "项目解析", "留学申请");
    private VideoPlanFragment applyFragment, planFragment, liuFragment; //三个fragment


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, KnowledgeBaseActivity.class));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        tv_title.setText("留学视频");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_knowledge_base;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        fragments = new ArrayList<>();
        applyFragment = new VideoPlanFragment();
        planFragment = new VideoPlanFragment();//项目解析
        liuFragment = new VideoPlanFragment();

        fragments.add(applyFragment);
        fragments.add(planFragment);
        fragments.add(liuFragment);
        // With three pages and a limit of three, every page stays retained when off screen, so the
        // setData calls in initData reach fragments that stay alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        HttpUtil.getVideoNoLimit().subscribe(new AweSomeSubscriber<ClassVideoBean>() {
            @Override
            public void _onNext(ClassVideoBean bean) {
                // These null checks skip a tab whose fragment field has not been assigned yet.
                if (applyFragment != null) {
                    applyFragment.setData(mapApplyData(bean.getApplyVideo()));
                }
                if (planFragment != null) {
                    planFragment.setData(mapPlanData(bean.getVideoAnalysis()));
                }
                if (liuFragment != null) {
                    // The audio list goes through the same single-row mapping as the analysis
                    // list; a null getAudio() would throw here, before hideLoading runs.
                    liuFragment.setData(mapPlanData(bean.getAudio().getData()));
                }
                hideLoading();
            }

            @Override
            public void _onError(int code, String msg) {
                // Hiding the loader in both callbacks keeps it from staying on screen after a
                // failure.
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Each group becomes a header row followed by one content row. For example, groups A (3
     * videos) and B (2 videos) give four rows: header A, content A, header B, content B. A null
     * list throws NullPointerException in the loop.
     */
    private List<VideoSectionBean> mapApplyData(List<VideoBaseBean> data) {
        List<VideoSectionBean> videoSectionBeans = new ArrayList<>();
        for (VideoBaseBean bean : data) {
            videoSectionBeans.add(new VideoSectionBean(true, bean.getName()));
            videoSectionBeans.add(new VideoSectionBean(bean.getData()));
        }
        return videoSectionBeans;
    }

    /**
     * Always returns exactly one content row with no header, even when the list is empty.
     */
    private List<VideoSectionBean> mapPlanData(List<HomeVideoBean> data) {
        List<VideoSectionBean> videoSectionBeans = new ArrayList<>();
        videoSectionBeans.add(new VideoSectionBean(data));
        return videoSectionBeans;
    }

}
