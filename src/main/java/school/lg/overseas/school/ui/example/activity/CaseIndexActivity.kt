/*
 * Shows a case screen with three parts: a banner loaded from the case-home banner request, a
 * two-column grid of cases paged from the case list request, and a condition menu whose choices
 * refilter that list. initWidget wires the views and listeners, and initData then starts the first
 * list load and the banner load. Every list load goes through loadData, which tracks the current
 * page in the shared page field. Each successful response also sets the search box text and
 * refreshes the condition menu. Country and background choices are kept in mCountry and schools
 * and reload from page 1, while the refresh layout's load-more footer asks for the next page.
 */
package school.lg.overseas.school.ui.example.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.privetix.common.factory.presenter.BaseContract
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.CaseIndexAdapter
import school.lg.overseas.school.adapter.HomeBannerAdapter
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.CaseDataBean
import school.lg.overseas.school.bean.CaseResult
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.banner.BannerBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.weight.CaseIndexCenterMenu
import school.lg.overseas.school.ui.search.SearchActivity
import school.lg.overseas.school.ui.search.SearchConstant
import school.lg.overseas.school.utils.banner.BannerClickHelp

class CaseIndexActivity : BaseActivityV2<BaseContract.Presenter>() {

    var bannerAdapter: HomeBannerAdapter? = null

    var topCase: CaseDataBean? = null

    var mCountry: String = "";

    var schools: String = "";

    var keyWord: String = ""

    val mAdapter: CaseIndexAdapter by lazy { CaseIndexAdapter() }

    /**
     * Page most recently requested: every non-load-more call resets it to 1, and a failed later
     * page steps it back by one.
     */
    var page = 1
    override fun initWidget() {
        super.initWidget()
        // Adds a top margin the height of the status bar so the top bar is drawn below it.
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ly_top))

        //初始化列表
        initRv()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { backClick() }

        //事件处理
        dealAction()

        // Pulling up the footer requests the next page and keeps the current country and
        // background filters.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnLoadMoreListener {
            loadData(true)
        }
    }

    override fun initData() {
        super.initData()
        loadData(false)

        HttpUtil.getCaseHomeBanner()
            .compose(bindToLifecycle())
            .subscribe(object : AweSomeSubscriber<ResultBean<List<BannerBean>>>() {
                override fun _onNext(t: ResultBean<List<BannerBean>>?) {
                    t?.data?.let {
                        dealBanner(it as MutableList<BannerBean>)
                    }
                }

                override fun _onError(code: Int, msg: String?) {
                }
            })
    }

    private fun dealAction() {
        findViewById<TextView>(R.id.et_search).setOnClickListener {
            // The search screen is prefilled with the box's current text, which loadData
            // overwrites with the response's recommendSchool.
            SearchActivity.start(
                this,
                SearchConstant.SEARCH_SOURCE_CASE, SearchConstant.SEARCH_CATE_CASE, findViewById<TextView>(R.id.et_search).text.toString()
            )
        }

        findViewById<CaseIndexCenterMenu>(R.id.conditionView).setOnSelectChangeListener(object :
            CaseIndexCenterMenu.onSelectChangeListener {

            // Stores the country id, not the label, and reloads from page 1 so the grid matches
            // the new filter.
            override fun onCountryChanged(countryId: String, content: String) {
                mCountry = countryId
                loadData(false)
            }

            // Stores the chosen text itself (the type is ignored) as the schools filter and
            // reloads from page 1.
            override fun onBackChanged(type: Int, content: String) {
                schools = content
                loadData(false)
            }

        })
    }

    private fun dealBanner(bannerData: MutableList<BannerBean>) {
        // The banner views and adapter are set up only on the first response; later calls only
        // replace the adapter's data below.
        if (bannerAdapter == null) {
            bannerAdapter = HomeBannerAdapter(bannerData)
            findViewById<Banner<*, *>>(R.id.banner).setBannerGalleryEffect(0, 16, 1.0f)
            findViewById<Banner<*, *>>(R.id.banner).addBannerLifecycleObserver(this)
                .setIndicator(RectangleIndicator(this))
                .setBannerRound(16f)
            bannerAdapter!!.setOnBannerListener { data, position ->
                val item = bannerData[position]
                // A click hands the item at the clicked position to BannerClickHelp.jump.
                BannerClickHelp.jump(this, item)
            }
            findViewById<Banner<BannerBean, HomeBannerAdapter>>(R.id.banner).setAdapter(bannerAdapter)
        }
        bannerAdapter!!.setDatas(bannerData)
    }

    fun loadData(loadMore: Boolean) {
        // For example, with page at 3, a load-more makes it 4, while a filter change or first load
        // makes it 1.
        if (loadMore) page++ else page = 1
        // Captures which page this request is for, so a response whose page was superseded in the
        // meantime is dropped. For example, page 2 is still in flight when a filter change resets
        // page to 1.
        val requestPage = page
        HttpUtil.getCaseListNew(
            page,
            mCountry,
            schools,
            ""
        )
            .compose(bindToLifecycle())
            .subscribe(object :
                AweSomeSubscriber<ResultBean<CaseResult>>() {
                override fun _onNext(t: ResultBean<CaseResult>?) {
                    if (requestPage != page) return
                    if (t != null) {
                        // Only code 1 counts as success; other codes on page 1 are ignored and
                        // leave page at 1.
                        if (t.code == 1) {
                            findViewById<TextView>(R.id.et_search).text =
                                t.data.recommendSchool
                            findViewById<CaseIndexCenterMenu>(R.id.conditionView).setCaseResult(
                                t.data
                            )
                            // A first page replaces the list and clears any earlier no-more-data
                            // state, so load-more works again after a filter change.
                            if (requestPage == 1) {
                                mAdapter.setNewData(t.data.list)
                                findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                                findViewById<SmartRefreshLayout>(R.id.smartRefresh).setNoMoreData(false)
                            } else {
                                // The 6 passed here is the same page size used below to detect the
                                // last page.
                                mAdapter.setReplaceData(
                                    t.data.list,
                                    6,
                                    page
                                )
                                // A page shorter than 6 is taken as the last one: 4 items on page
                                // 3 make the footer show no more data.
                                if (t.data.list.isEmpty() || t.data.list.size < 6) {
                                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                                } else
                                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                            }
                        } else if (requestPage > 1) {
                            // Rolls the page back so the next load-more retries the same page, and
                            // marks the footer's load as failed.
                            page--
                            findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore(false)
                        }
                    }
                }

                override fun _onError(code: Int, msg: String?) {
                    // Errors are logged; a failed load-more steps the page back and ends the footer.
                    Log.e("院校首页", "_onError: $msg")
                    // Checking requestPage against page keeps a superseded request's error from
                    // changing the current page.
                    if (requestPage == page && requestPage > 1) {
                        page--
                        findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore(false)
                    }
                }
            })
    }

    private fun initRv() {
        // Two columns per row.
        val manager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recyclerView).setNestedScrollingEnabled(true);
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.data[position] as CaseDataBean
            CaseDetailActivity.start(this, bean.id)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_case_index_layout
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    companion object {
        /**
         * Opens this screen from any Context with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, CaseIndexActivity::class.java))
        }
    }
}
