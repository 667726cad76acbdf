/*
 * Builds a tabbed pager of major lists. It fetches the category list, then makes one tab title and
 * one child list fragment for each category. The request runs only while no child fragments exist,
 * so a later initData call does not add tabs again. The request is tied to the fragment lifecycle,
 * and initTab uses the bound TabLayout and ViewPager when the response arrives.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.MajorLable;
import school.lg.overseas.school.bean.MajorLables;
import school.lg.overseas.school.http.HttpUtil;

/**
 * 专业解析 父 fragment
 */

public class MajorAnalysisFragment extends BaseFrgmentV2 {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments;
    private List<String> title;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_major_analysis;
    }


    @Override
    protected void initData() {
        super.initData();
        if (fragments==null){
            // An empty category id with page 1 and size 10 serves only to fetch the category list;
            // the major items in that response are not used here.
            HttpUtil.getMajorList("",1,10)
                            .compose(bindToLifecycle())
                                    .subscribe(new AweSomeSubscriber<MajorLables>() {
                                        @Override
                                        public void _onNext(MajorLables majorLables) {
                                            initTab(majorLables.getCategory());
                                        }

                                        // Errors are shown to the user; the pager stays without tabs.
                                        @Override
                                        public void _onError(int code, String msg) {
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
        }

    }
    @Override
    protected void lazyData() {
        super.lazyData();

    }
    /**
     * Titles and fragments are appended in the same loop, so index i of each list describes the
     * same tab when both are passed together to the pager adapter.
     */
    private void initTab(List<MajorLable> tabData) {
        if (title==null){
            title=new ArrayList<>();
        }
        if (fragments==null){
            fragments=new ArrayList<>();
        }
        for (MajorLable lable:tabData){
            title.add(lable.getName());
            fragments.add(new MajorAnalysisChildFragment().newInstance(lable.getId()));
        }

        // Setting the offscreen limit to the tab count keeps every category page alive once it is
        // created, so switching tabs does not recreate the lists.
        viewpager.setOffscreenPageLimit(title.size());
        viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(),fragments,title));
        // Scrollable mode lets any number of category tabs fit by scrolling instead of squeezing
        // them.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager takes the tab labels from the page titles given to the adapter.
        tabLayout.setupWithViewPager(viewpager);
    }
}
