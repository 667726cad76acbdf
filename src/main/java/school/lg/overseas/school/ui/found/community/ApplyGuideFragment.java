/*
 * Shows the apply guide as a row of tab titles over a pager of child pages, both built from one
 * network list. initData requests the list, and setTabTitles turns it into one
 * ApplyGuideChildFragment per entry. initTag and initViewPager then wire the tab row and the pager
 * together. Tab clicks and page swipes both go through tabAdapter.setIndex, so the highlighted tab
 * follows the current page. A jump asked for through setViewPagerPage runs at once if the tabs
 * exist; otherwise it is stored and replayed when initViewPager runs.
 */
package school.lg.overseas.school.ui.found.community;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseFrgmentV2;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.found.ApplyGuideModel;
import school.lg.overseas.school.bean.found.ApplyParentModel;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.home.rank.RankTabAdapter;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class ApplyGuideFragment extends BaseFrgmentV2{


    @BindView(R.id.title_list)
    RecyclerView titleList;
    private RankTabAdapter tabAdapter;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Titles and fragments are index-aligned: entry i of tabTitles labels fragments.get(i), and
     * tab position i selects pager page i.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_apply;
    }
    /**
     * Pending jump type from setViewPagerPage, where -1 means no jump is waiting; it is set only
     * while tabAdapter is still null.
     */
    private int ScrollType = -1;
    @Override
    protected void initData() {
        super.initData();
        //网络获取要展示的标题
        HttpUtil.getGuideList()
                .subscribe(new AweSomeSubscriber<ApplyGuideModel>() {
                    @Override
                    public void _onNext(ApplyGuideModel know) {
                        // Only the apply list of the response is used to build tabs and pages.
                        setTabTitles(know.getApply());
                    }

                    // Failures are ignored, so no tabs or pages are built and the tab row and
                    // pager stay empty.
                    @Override
                    public void _onError(int code, String msg) {}
                });
    }

    /*
    * 设置标题
    * */
    private void setTabTitles(List<ApplyParentModel> data) {
        if(fragments == null){
            fragments = new ArrayList<>();
        }
        // Each entry adds its name as a title and a child page that holds that entry's child data;
        // entries are appended to the existing lists.
        for (int i = 0; i < data.size(); i++) {
            ApplyParentModel model = data.get(i);
            tabTitles.add(model.getName());
            ApplyGuideChildFragment applyFragment = new ApplyGuideChildFragment().newInstance(i);
            applyFragment.setDataSource(model.getChild());
            fragments.add(applyFragment);
        }
        // initTag must run before initViewPager, which calls tabAdapter.setIndex and may replay a
        // pending jump that needs tabAdapter to be non-null.
        initTag();
        initViewPager();
    }

    /*
    * 初始化标签
    * */
    private void initTag() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(),LinearLayoutManager.HORIZONTAL,false);
        titleList.setLayoutManager(layoutManager);
        tabAdapter = new RankTabAdapter();
        tabAdapter.setNewData(tabTitles);
        titleList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight and the page together so the tab row and the pager agree
                // after a click.
                tabAdapter.setIndex(position);
                viewPager.setCurrentItem(position);
            }
        });
    }

    /*
    * fragment数据源的设置，和对应的tabAdapter的设置
    * */
    private void initViewPager() {
        // A limit equal to the page count keeps every child page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setScanScroll(true);
        viewPager.setCurrentItem(0);
        tabAdapter.setIndex(0);
//        设置告诉fragment跳转的对应title
        if (ScrollType != -1){
            setViewPagerPage(ScrollType);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes by swipe rather than by
                // click.
                tabAdapter.setIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /*
    * 设置跳转页面
    * */
    public void setViewPagerPage(int type){
        // Maps a jump type to a tab index: types 1 and 2 go to tab 1, types 3 to 7 go to tab 2,
        // and any other type goes to tab 0. For example, type 4 selects tab 2 and then asks
        // fragments.get(2) to scroll to type 4.
        int position = 1;
        switch (type){
            case 1:
                Log.e("申请指南模块-申请中", "文书写作指导");
                break;
            case 2:
                Log.e("申请指南模块-申请中", "申请材料");
                break;
            case 3:
                Log.e("申请指南模块-申请后", "签证办理");
                position = 2;
                break;
            case 4:
                Log.e("申请指南模块-申请后", "入学材料");
                position = 2;
                break;
            case 5:
                Log.e("申请指南模块-申请后", "行前准备");
                position = 2;
                break;
            case 6:
                Log.e("申请指南模块-申请后", "海外租房");
                position = 2;
                break;
            case 7:
                Log.e("申请指南模块-申请后", "海外就业");
                position = 2;
                break;
            default:
                position = 0;
                break;
        }
        // tabAdapter is created only after the guide list arrives, so this check decides whether
        // the jump can run now or must wait in ScrollType.
        if (tabAdapter != null){
            tabAdapter.setIndex(position);
            viewPager.setCurrentItem(position);
//            try catch 防止还没有初始化fragment的时候使用fragment报错
            try {
                // If the list has no entry at the mapped position, or that page is not an
                // ApplyGuideChildFragment, the exception is printed and the scroll is skipped.
                ApplyGuideChildFragment applyFragment = (ApplyGuideChildFragment)fragments.get(position);
                applyFragment.scrollToType(type);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            ScrollType = type;
        }
    }
}
