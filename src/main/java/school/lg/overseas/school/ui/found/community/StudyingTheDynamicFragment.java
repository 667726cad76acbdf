/*
 * Builds a horizontal tab strip above a pager of five CommunityListFragment pages, one per tab
 * title. initWidget sets up the tabs first and then the pager. A tab tap moves the pager and moves
 * the highlight. Tab index i and page i must name the same category, so tabTitles and the order in
 * which fragments are added must stay in step.
 */
package school.lg.overseas.school.ui.found.community;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.TabPagerAdapter;
import school.lg.overseas.school.ui.found.community.adapter.CommunityTabAdapter;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class StudyingTheDynamicFragment extends BaseFrgmentV2 {

    @BindView(R.id.rv_tab)
    RecyclerView rvTab;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private CommunityTabAdapter tabAdapter;

    /**
     * The order must match the fragments added in initViewPager: position 1 "留学规划" is TYPE_Plan,
     * position 2 "留学国家" is TYPE_Country, and so on.
     */
    private List<String> tabTitles = Arrays.asList("全部", "留学规划", "留学国家", "留学考试", "留学社区");


    private List<Fragment> fragments;


    @Override
    protected void initWidget(View parent) {
        super.initWidget(parent);
        initTabAdapter();
        initViewPager();
    }

    private void initTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTab.setLayoutManager(manager);
        tabAdapter = new CommunityTabAdapter(R.layout.item_community_tab, tabTitles);
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pager moves with smooth scrolling, then the tab adapter redraws so the
                // tapped tab is highlighted.
                viewPager.setCurrentItem(position, true);
                tabAdapter.setSelectItem(position);
            }
        });
    }


    private void initViewPager() {
        // Appends the five pages in the same order as tabTitles; getItem indexes this list by
        // pager position.
        if (fragments == null) fragments = new ArrayList<>();
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_ALL));
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_Plan));
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_Country));
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_Exam));
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_COMMUNITY));

        // A limit of five (the title count) keeps every page alive, so each list keeps its loaded
        // data when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // Called with false. In this class the page changes only through the tab click handler and
        // the initial setCurrentItem(0).
        viewPager.setScrollable(false);
        // Starts on "全部", which matches CommunityTabAdapter's default selected index of 0.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_found_community_study;
    }

}
