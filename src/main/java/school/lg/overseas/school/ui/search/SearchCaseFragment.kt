/*
 * Shows case search results for one keyword in a two-column grid with pull-to-refresh and paged
 * load-more. initData builds the list once and makes the first request. getData then asks HttpUtil
 * for the current page; the reply either replaces the list (page 1) or is appended to it. The
 * refresh, load-more and setMKeyWord paths share keyWord, page and generation, and each one sets
 * page before it calls getData. Refresh and a new keyword also bump generation so that replies to
 * earlier requests are dropped.
 */
package school.lg.overseas.school.ui.search

import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.privetix.common.factory.presenter.BaseContract

import kotlinx.android.synthetic.main.common_swipe_recyclerview.*
import kotlinx.android.synthetic.main.empty_text_view.view.*

import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.CaseIndexAdapter
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.CaseResult
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity

class SearchCaseFragment : BaseFrgmentV2<BaseContract.Presenter>() {
    private var keyWord = ""
    var page = 1
    /**
     * Each request captures this value; _onNext ignores a reply whose captured value differs. For
     * example, a request sent at 0 is still pending when a new keyword raises the value to 1, so
     * its late reply is discarded.
     */
    private var generation = 0
    val mAdapter by lazy {  CaseIndexAdapter()}

    fun initUI() {

        common_recycler.layoutManager= GridLayoutManager(context,2)
        common_recycler.adapter = mAdapter
        val view3 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_text_view, null)
        // The hint is picked once, from keyWord at setup time; a later setMKeyWord does not change
        // it.
        view3.tv_empty.text = if (TextUtils.isEmpty(keyWord))  "请输入搜索关键字" else "网络问题，或该条目没有资料"
        mAdapter.emptyView = view3
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.let { item ->
                context?.let { CaseDetailActivity.start(it,item.id) }
            }
        }
        // Advances page first so the request asks for the following page.
        mAdapter.setOnLoadMoreListener({
            page++
            getData()
        },common_recycler)
        common_sw_Layout.setOnRefreshListener {
            page = 1
            generation++
            getData()
        }

    }

    override fun initData() {
        super.initData()
        initUI()
        // The synthetic view lookup yields null when the layout view is not available, so no
        // request is made then.
        if (common_sw_Layout!=null){
            getData()
        }

    }

    fun getData() {
        // Called from setMKeyWord before the view exists, this returns early; the stored keyword
        // is used later by initData.
        if (common_sw_Layout==null) return
        val gen = generation
        HttpUtil.getSearchResultCase(keyWord,page)
                .compose(bindToLifecycle())
                .subscribe(object : AweSomeSubscriber<ResultBean<CaseResult>>() {
                    override fun _onError(code: Int, msg: String?) {
                        mAdapter.loadMoreEnd()
                        common_sw_Layout?.isRefreshing = false
                    }

                    override fun _onNext(t: ResultBean<CaseResult>?) {
                        // Stale reply from an older refresh or keyword; dropping it keeps old
                        // results from overwriting newer ones.
                        if (gen != generation) return
                        t?.data?.apply {
                            if (page == 1) {
                                mAdapter.setNewData(list)
                                common_sw_Layout?.isRefreshing = false
                            } else {
                                if (list == null || list.size == 0) {
                                    mAdapter.loadMoreEnd()
                                } else {
                                    // A page with fewer than 10 items is treated as the last one.
                                    // For example, 7 items are appended and then further load-more
                                    // is ended.
                                    if (list.size < 10) {
                                        mAdapter.addData(list)
                                        mAdapter.loadMoreEnd()
                                    } else {
                                        mAdapter.addData(list)
                                        mAdapter.loadMoreComplete()
                                    }
                                }
                            }


                        }
                        // Clears the list when the first page has no data, so the empty view
                        // shows.
                        if (t?.data==null&&page==1){
                            mAdapter.setNewData(null)
                        }
                    }
                })

    }




     fun setMKeyWord(value: String) {
        this.keyWord = value
        page = 1
        generation++
        getData()
    }

    companion object{
        /**
         * The keyword is set before the view is created, so the first fetch in initData uses it.
         */
        fun  getInstance(keyWord: String):SearchCaseFragment{
            val fragment = SearchCaseFragment()
            fragment.keyWord = keyWord
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.common_swipe_recyclerview
    }
}
