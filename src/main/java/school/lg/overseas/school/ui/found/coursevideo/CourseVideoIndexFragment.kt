/*
 * Hosts three course video lists, one per category, behind a horizontal tab strip and a pager, and
 * keeps the two in step. Tab titles and fragments are parallel lists matched by index, so they
 * must keep the same length and order. A tab tap moves the pager, and any page change, whether
 * from a tap or a swipe, highlights the matching tab.
 */
package school.lg.overseas.school.ui.found.coursevideo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.constant.CourseVideoType
import school.lg.overseas.school.ui.home.rank.RankTabAdapter
import school.lg.overseas.school.view.overscroll.NoScrollViewPager

class CourseVideoIndexFragment : BaseFrgmentV2<BaseContract.Presenter>() {

    private lateinit var viewPager: NoScrollViewPager
    private lateinit var tabList: RecyclerView
    private var tabAdapter: RankTabAdapter? = null

    private var tabTitles: MutableList<String> = mutableListOf("留学", "雅思", "GMAT")

    /**
     * Created during field initialisation, so each host instance owns its three child fragments
     * before any view exists, and initWidget later hands them to the pager adapter.
     */
    private var fragments: MutableList<Fragment> = mutableListOf(
        CourseVideoFragment.getInstance(CourseVideoType.COURSE_CAT_ABROAD),
        CourseVideoFragment.getInstance(CourseVideoType.COURSE_CAT_IELTS),
        CourseVideoFragment.getInstance(CourseVideoType.COURSE_CAT_GMAT)
    )

    override fun initWidget(root: View?) {
        super.initWidget(root)
        // The layout must contain both ids, because a missing view makes the !! throw.
        tabList = root?.findViewById(R.id.title_list)!!
        viewPager = root?.findViewById(R.id.viewPager)!!
        //标签列表
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabList.layoutManager = manager
        tabAdapter = RankTabAdapter()
        tabAdapter!!.setNewData(tabTitles)
        tabList.adapter = tabAdapter
        tabAdapter!!.setOnItemClickListener { _, _, position ->
            tabAdapter!!.setIndex(position)
            viewPager.currentItem = position
        }
        // With three titles this is 3, which keeps every page attached so the pager does not tear
        // down off-screen lists.
        viewPager.offscreenPageLimit = tabTitles.size
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
        viewPager.setScanScroll(true)
        // The first tab is highlighted by hand because the page listener is only added afterwards.
        viewPager.currentItem = 0
        tabAdapter?.setIndex(0)
        viewPager.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tabAdapter?.setIndex(position)
            }
        })
    }

    override fun initData() {
        super.initData()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_apply
    }
}
