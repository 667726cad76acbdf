/*
 * Builds the school library screen: one page per country, each a SchoolLibFragment keyed by that
 * country's id, under a scrollable tab strip titled with country names. initWidget starts the
 * single country request. On success, setUI wires the clicks and fills the pager; on failure, only
 * the clicks are wired, so the pager stays empty. countryList and tabList are filled only from
 * that response, and tabList is appended to, never cleared.
 */
package school.lg.overseas.school.ui.schoollib

import com.privetix.common.common.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import kotlinx.android.synthetic.main.layout_school_lib.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.search.SearchActivity
import school.lg.overseas.school.ui.search.SearchConstant

class SchoolLibActivity:BaseActivityV2<BaseContract.Presenter>() {
    /**
     * Page titles, kept in the same order as the fragment list built in setUI, so tab i names page
     * i.
     */
    private val tabList = mutableListOf<String>()
    private var countryList = mutableListOf<school.lg.overseas.school.bean.school.CountryData>()

    override fun initWidget() {
        super.initWidget()
        initCountryData()
    }

    private fun dealClick(){
        schoolLibBack.setOnClickListener {
            finish()
        }
        btnSearch.setOnClickListener {
            SearchActivity.start(this, SearchConstant.SEARCH_SOURCE_SCHOOL, SearchConstant.SEARCH_CATE_SCHOOL, "")
        }
    }


    /**
     * Country list is fetched once; the tabs and pages are set up only after it arrives, and the
     * back and search click handlers are set up once it arrives or fails.
     */
    private fun initCountryData(){
        HttpUtil.getCountryList().subscribe(object :AweSomeSubscriber<ResultBean<List<school.lg.overseas.school.bean.school.CountryData>>>(){
            override fun _onNext(t: ResultBean<List<school.lg.overseas.school.bean.school.CountryData>>?) {
                t?.let {
                    countryList = it.data as MutableList<school.lg.overseas.school.bean.school.CountryData>
                    setUI()
                }
            }

            override fun _onError(code: Int, msg: String?) {
                dealClick()
            }
        })
    }

    private fun setUI(){
        dealClick()
        val list = mutableListOf<Fragment>()
        countryList.forEach {
            val fragment = SchoolLibFragment()
            // The fragment made on the line above only serves to call getInstance; the returned
            // instance, which carries the country id, is the page that gets added.
            list.add(fragment.getInstance(it.id))
            tabList.add(it.name)
        }
        // Keeps every country page alive, so switching between tabs does not destroy a page's
        // views.
        schoolViewPager.offscreenPageLimit = tabList.size
        schoolViewPager.adapter = ViewPagerAdapter(supportFragmentManager,list,tabList)
        schoolLibTab.setupWithViewPager(schoolViewPager)
        schoolLibTab.tabMode = TabLayout.MODE_SCROLLABLE
    }
    override fun getContentLayoutId(): Int {
        return R.layout.layout_school_lib
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }
}
