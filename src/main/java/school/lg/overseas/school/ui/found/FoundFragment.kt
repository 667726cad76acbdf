/*
 * Hosts four discovery tabs over a ViewPager. initData builds the fragment list and only then
 * calls initTab, which binds the indicator and pager adapter to that list, so addFragments must
 * run first. Titles and fragments are matched by index. Other code can switch pages in two ways:
 * by posting an RxBus GO_FOUND event, subscribed in initWidget, or by calling setShowViewPage,
 * which also passes a sub-page to the apply-guide tab.
 */
package school.lg.overseas.school.ui.found

import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.MyStatusBarUtil
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import kotlinx.android.synthetic.main.fragment_found.*
import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.tab.BaseOnTransitionTextListener
import school.lg.overseas.school.adapter.tab.TabIndicatorViewPagerAdapter
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.event.FoundPageChangeEvent
import school.lg.overseas.school.event.RxBusCode
import school.lg.overseas.school.ui.found.activite.RecentActivitiesFragment
import school.lg.overseas.school.ui.found.community.AbroadInformationFragment
import school.lg.overseas.school.ui.found.community.ApplyGuideFragment
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoIndexFragment

class FoundFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_found
    }


    /**
     * Titles are in display order, and index i labels fragments[i], so both lists must keep the
     * same length and order.
     */
    private val tabTitles: List<String> = listOf<String>("热门活动","留学资讯","视频课程","申请指南")


    private var fragments: MutableList<Fragment> = arrayListOf()
    /**
     * This is kept apart from the list so setShowViewPage can reach the apply-guide page's inner
     * pager. It stays null until addFragments runs.
     */
    private  var applyGuideFragment:ApplyGuideFragment?=null
 private  lateinit var tabAdapter: TabIndicatorViewPagerAdapter
    override fun initWidget(root: View?) {
        super.initWidget(root)
        //切换到指定的页面
        RxBus.getDefault()
            .subscribe(this, RxBusCode.GO_FOUND,object : RxBus.Callback<FoundPageChangeEvent>() {
                override fun onEvent(t: FoundPageChangeEvent?) {
                    t?.let {
                        // Jumps to the page index carried by the event, without a scroll
                        // animation.
                        viewPager.setCurrentItem(it.pageType, false)
                    }
                }

            })
    }


    override fun initData() {
        super.initData()
        // Pads the parent layout below the status bar before the tabs are built.
        MyStatusBarUtil.setPaddingSmart(activity, parentLayout)
        addFragments()

        initTab()
    }

    private fun initTab() {
        val indicatorPager = IndicatorViewPager(tab_layout, viewPager)
        tab_layout.setScrollBar((LayoutBar(context, R.layout.tab_indicator,  ScrollBar.Gravity.CENTENT_BACKGROUND))  )


        // The listener styles each tab's text by selection state, using the given pairs of bold
        // flags, colour resources and size resources.
        val onTransitionTextListener: Indicator.OnTransitionListener = BaseOnTransitionTextListener()
                .setBold(true,false)
            .setColorId(requireContext(), R.color.font_main_purple, R.color.font_dark_dark_666666)
            .setSizeId(requireContext(),  R.dimen.dp_18, R.dimen.dp_16);

        indicatorPager.setIndicatorOnTransitionListener(onTransitionTextListener)

tabAdapter= TabIndicatorViewPagerAdapter( requireContext(),
                                      R.layout.tab_text,
                                      getChildFragmentManager(),
                                      fragments,
                                      tabTitles,
                                      0f)

        // An offscreen limit equal to the page count keeps every tab page alive. With four
        // fragments, switching tabs never destroys one.
        indicatorPager.setPageOffscreenLimit(fragments.size)
        indicatorPager.adapter = tabAdapter
    }

    private fun addFragments() {

        fragments.add(RecentActivitiesFragment())
        fragments.add(AbroadInformationFragment())
        fragments.add(CourseVideoIndexFragment())

        applyGuideFragment= ApplyGuideFragment()
        fragments.add(applyGuideFragment!!)
    }

    /**
     * Page values at or past the fragment count are ignored. Otherwise type is passed to the
     * apply-guide fragment whichever page is selected. For example, setShowViewPage(1, 2) selects
     * the second tab and still sets the guide's inner page to 2.
     */
    fun setShowViewPage(page: Int,type:Int) { if(page<fragments.size){
        viewPager.currentItem=page
        applyGuideFragment?.setViewPagerPage(type)}
    }


}
