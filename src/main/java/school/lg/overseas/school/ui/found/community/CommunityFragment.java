/*
 * Hosts a two-tab community screen: a horizontal tab row over a pager with a hot-list page and the
 * apply guide page. Views are bound in onCreateView, but the tabs and pages are built only when
 * the base class reports first visibility, so the pager stays empty until then. Tab clicks drive
 * the pager, and no page change listener is set here, so the selection mark moves only on clicks.
 */
package school.lg.overseas.school.ui.found.community;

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
import school.lg.overseas.school.base.TabPagerAdapter2;
import school.lg.overseas.school.ui.found.adapter.CommunityTabAdapter;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class CommunityFragment extends BaseFragment {

    private ApplyGuideFragment applyGuideFragment;

    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    Unbinder unbinder;


    /**
     * Order matters: title 0 pairs with the hot list page and title 1 pairs with
     * ApplyGuideFragment, matching the order used in initViewPager.
     */
    private List<String> tabTitles = Arrays.asList("热门头条","申请指南");
    private CommunityTabAdapter tabAdapter;
    private List<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_found_community, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initTabRv();
        initViewPager();
    }

    /**
     * 顶部tab滚动
     */
    private void initTabRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRv.setLayoutManager(layoutManager);
        tabRv.setHasFixedSize(true);
        tabAdapter = new CommunityTabAdapter(R.layout.item_found_tab, tabTitles);
        tabAdapter.setShowSide(true);
        // Tab 0 is marked selected to match the pager's default first page.
        tabAdapter.setSelectItem(0);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Smooth-scrolls to the page, then moves the selection mark to the clicked tab.
                viewPager.setCurrentItem(position,true);
                tabAdapter.setSelectItem(position);
            }
        });
        tabRv.setAdapter(tabAdapter);
    }

    /**
     * viewpager
     */
    private void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // The hot list comes first and the apply guide second, matching the order of tabTitles.
        fragments.add(new CommunityListFragment().newInstance(CommunityListFragment.TYPE_HOT));
        applyGuideFragment = new ApplyGuideFragment();
        fragments.add(applyGuideFragment);

        viewPager.setScanScroll(false);
        // The limit equals the tab count, so both pages stay alive while switching.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(new TabPagerAdapter2(getChildFragmentManager(), fragments, tabTitles));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinder is assigned there, so this relies on
        // onCreateView having run.
        unbinder.unbind();
    }

}
