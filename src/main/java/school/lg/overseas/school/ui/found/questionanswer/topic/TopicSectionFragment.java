/*
 * Builds the topic section as a row of three tabs above a pager with swiping turned off, so pages
 * change only when a tab is tapped. Setup waits until the fragment is first visible: it reads the
 * load-more flag, fills the tab row, and creates three HotTopicFragment pages in the same order as
 * the tab titles. Tab index and page index are therefore the same number, and the tab click
 * handler relies on this.
 */
package school.lg.overseas.school.ui.found.questionanswer.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFragment;
import school.lg.overseas.school.base.TabPagerAdapter;
import school.lg.overseas.school.ui.found.adapter.CommunityTabAdapter;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

/**
 * 话题专区fragment
 */
public class TopicSectionFragment extends BaseFragment {

    /**
     * The order matters: indexes 0, 1 and 2 match the pages added in initViewPager with tags "1",
     * "" and "2".
     */
    private List<String> tabTitles = Arrays.asList("热门", "全部", "关注");
    private List<Fragment> fragments;
    Unbinder unbinder;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    private CommunityTabAdapter tabAdapter;
    /**
     * Read from the arguments on first visibility and passed to every tab page.
     */
    private boolean isLoadMore = false;


    public TopicSectionFragment newInstance(boolean isLoadMore) {
        TopicSectionFragment fragment = new TopicSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLoadMore", isLoadMore);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found_community_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();


        if (getArguments() != null) {
            isLoadMore = getArguments().getBoolean("isLoadMore");
        }

        // Both steps use views bound in onCreateView, so they depend on the view existing when the
        // fragment first becomes visible.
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
                // Moves the pager and marks the tab so both show the same index; for example,
                // tapping the third tab shows the page built with tag "2".
                viewPager.setCurrentItem(position, true);
                tabAdapter.setSelectItem(position);
            }
        });

    }


    private void initViewPager() {
        // The list is created lazily; each call appends three more pages, and this runs from first
        // visibility.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(new HotTopicFragment().newInstance("1", isLoadMore));
        fragments.add(new HotTopicFragment().newInstance("", isLoadMore));
        fragments.add(new HotTopicFragment().newInstance("2", isLoadMore));


        // A limit equal to the tab count keeps all three pages alive once they are created, so
        // switching tabs does not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(tabTitles.size());

        //禁止滑动
        viewPager.setScanScroll(false);


        viewPager.setCurrentItem(0);

        // Pages come from the list built above and are not created per call, so each position
        // always returns the same fragment instance.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabTitles) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

    }
}
