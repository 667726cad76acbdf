/*
 * Builds a tabbed pager of advisor lists from a tag request. When the response arrives, a leading
 * "0" page comes first, followed by one page per returned country, and then the tab strip is
 * linked to the pager. Titles and fragments are kept in two parallel lists, so title i labels page
 * i.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.TabPagerAdapter2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.AdiviserTitles;
import school.lg.overseas.school.bean.Country;
import school.lg.overseas.school.http.HttpUtil;

/**
 * 顾问fragment
 *
 */

public class AdvisorFragment extends BaseFrgmentV2 {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private List<String> title;
    private List<Fragment> fragments;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_major_analysis;
    }


    @Override
    protected void initData() {
        super.initData();
        // The request starts when initData runs; tabs and pages exist only after a successful
        // response.
        HttpUtil.adiviserTag().subscribe(new AweSomeSubscriber<AdiviserTitles>() {
            @Override
            public void _onNext(AdiviserTitles adiviserTitles) {
                initTab(adiviserTitles.getCountry());
            }

            // On failure no tabs are built; the error message is shown to the user.
            @Override
            public void _onError(int code, String msg) {
                // The fragment may already be detached when the error arrives, in which case no
                // toast is shown.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initTab(List<Country> countries) {
        // Both lists are created only if absent and are then appended to, in the same order, so
        // their indices stay aligned.
        if(title == null){
            title = new ArrayList<>();
        }
        title.add("全部");

        if(fragments == null){
            fragments = new ArrayList<>();
        }
        // The first page uses category id "0", which is the id AdvisorChildFragment refreshes on
        // every resume.
        fragments.add(new AdvisorChildFragment().newInstance("0"));
        for (Country country : countries) {
            title.add(country.getName());
            fragments.add(new AdvisorChildFragment().newInstance(country.getId()));
        }
        // The limit equals the page count, so every page stays alive while swiping; for example, 1
        // + 5 countries gives a limit of 6.
        viewpager.setOffscreenPageLimit(title.size());
        viewpager.setAdapter(new TabPagerAdapter2(getChildFragmentManager(), fragments, title));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }
}
