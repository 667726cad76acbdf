/*
 * Shows a school's majors across five tabs, each backed by its own SchoolAdvantageFragment in a
 * ViewPager. initWidget builds the tab labels and fragments, attaches them to the pager, then
 * requests all majors for the school id and passes each non-null category to the fragment at a
 * fixed index. Tab taps and page swipes both call setIndex, so the highlighted tab and the visible
 * page stay in step.
 */
package school.lg.overseas.school.ui.schoollib

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract

import kotlinx.android.synthetic.main.activity_school_details_advantage.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.school.SchoolMajorData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.schoollib.adapter.SchoolTabAdapter

class SchoolAdvantageActivity : BaseActivityV2<BaseContract.Presenter>() {

    companion object {
        fun show(context: Context, schooId: String?, schoolName: String) {
            val intent = Intent(context, SchoolAdvantageActivity::class.java)
            // The keys "id" and "schoolName" are the ones the lazy properties below read back;
            // either value is null if it was not passed.
            intent.putExtra("id", schooId)
            intent.putExtra("schoolName", schoolName)
            context.startActivity(intent)
        }
    }

    val schooId by lazy {
        intent.getStringExtra("id")
    }

    val schoolName by lazy {
        intent.getStringExtra("schoolName")
    }

    val tabAdapter by lazy {
        SchoolTabAdapter()
    }

    var fragments: MutableList<Fragment>? = null

    override fun getContentLayoutId() = R.layout.activity_school_details_advantage

    override fun initWidget() {
        super.initWidget()

        tv_title.text = schoolName

        // initTab must run before initViewPager because it creates the fragments list given to the
        // pager adapter; in the other order, the adapter would be handed a null list.
        initTab()

        initViewPager()

        showLoading()

        HttpUtil.getAllMajorBySchoolId(schooId)
            .compose(this.bindToLifecycle())
            .subscribe(object : AweSomeSubscriber<ResultBean<SchoolMajorData>>() {
                // Indexes 0 to 4 follow the tab order built in initTab, so hotMajor fills the
                // first tab and sheke the fifth; a null category leaves its page without data.
                override fun _onNext(t: ResultBean<SchoolMajorData>?) {
                    if (t != null) {
                        val data = t.data
                        if (data != null) {
                            if (data.hotMajor != null) {
                                (fragments?.get(0) as SchoolAdvantageFragment).setData(data.hotMajor)
                            }
                            if (data.shangke != null) {
                                (fragments?.get(1) as SchoolAdvantageFragment).setData(data.shangke)
                            }
                            if (data.gongke != null) {
                                (fragments?.get(2) as SchoolAdvantageFragment).setData(data.gongke)
                            }
                            if (data.like != null) {
                                (fragments?.get(3) as SchoolAdvantageFragment).setData(data.like)
                            }
                            if (data.sheke != null) {
                                (fragments?.get(4) as SchoolAdvantageFragment).setData(data.sheke)
                            }
                        }
                    }

                    // Reached whether or not any data arrived, so the loading view is also hidden
                    // for empty responses.
                    hideLoading()
                }

                override fun _onError(code: Int, msg: String) {
                    hideLoading()
                }
            })
    }

    private fun initTab() {
        // The order of these five labels decides which fragment index each response category is
        // written to.
        val tabs = arrayOf("优势专业", "商科", "工科", "理科", "社科").toMutableList()
        fragments = ArrayList()
        // one page per tab
        for (s in tabs) {
            fragments?.add(SchoolAdvantageFragment())
        }
        tabAdapter.setNewData(tabs)

        // A span count of 5 equals the number of tabs, so all labels sit in one row.
        val manager = GridLayoutManager(this, 5)
        advantageTab.layoutManager = manager
        advantageTab.adapter = tabAdapter
        // The first tab is highlighted to match the pager's starting page.
        tabAdapter.setIndex(0)
        tabAdapter.setOnItemClickListener { _, _, i ->
            tabAdapter.setIndex(i)
            advantageViewPager.currentItem = i
        }
    }

    private fun initViewPager() {
        advantageViewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        advantageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Swiping updates the tab highlight, mirroring the tab click listener that moves the
            // pager.
            override fun onPageSelected(position: Int) {
                tabAdapter.setIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

}
