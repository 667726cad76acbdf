/*
 * Shows the user's shared records as four swipeable tabs. onCreate must call findView first,
 * because the lateinit views are used later, then initData, because the pager adapter reads
 * fragments, then initViewPager, which links ViewPager and TabLayout in both directions.
 */
package school.lg.overseas.school.ui.personal.sharerecord

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivity
import school.lg.overseas.school.base.TabPagerAdapter

class ShareRecordActivity : BaseActivity() {

    lateinit var tvTitle: TextView
    lateinit var ivBack: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    /**
     * Titles line up by index with the fragments built in initData, so page 0 shows type 1 and
     * page 3 shows type 4.
     */
    val titles = arrayOf("学校", "专业", "活动", "留学资讯")

    var fragments: List<ShareRecordFragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_record)
        findView()
        initData()
        initViewPager()
    }

    fun initData() {

        // Tag 0 makes every page load share records, since ShareRecordFragment.bindData asks for
        // collections only when tag is 1.
        fragments = arrayListOf(
            ShareRecordFragment().newInstance(1, 0),
            ShareRecordFragment().newInstance(2, 0),
            ShareRecordFragment().newInstance(3, 0),
            ShareRecordFragment().newInstance(4, 0)
        )
    }

    fun initViewPager() {
        // Swiping the pager moves the selected tab to match.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        val supportFragmentManager = supportFragmentManager
        val titles = titles
        viewPager.adapter = object : TabPagerAdapter(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                // Position 0 to 3 indexes the list directly, and fragments is non-null only after
                // initData.
                return fragments!![position]
            }

        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tapped tab scrolls the pager to the same position with animation.
                viewPager.setCurrentItem(tab!!.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.setupWithViewPager(viewPager)
    }

    fun findView() {
        tvTitle = findViewById(R.id.title_tv)
        ivBack = findViewById(R.id.back)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        tvTitle.text = "我的分享"
        ivBack.setOnClickListener { finishWithAnim() }
    }
}
