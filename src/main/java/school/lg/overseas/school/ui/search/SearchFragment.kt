/*
 * Shows school, major or knowledge search results in a vertical list with pull-to-refresh and
 * paged load-more, with cat choosing the request and the detail screen. getInstance fixes source,
 * cat, searchKey and keyWord before the view exists. initData builds the list and fetches the
 * first page. getData sends a parameter map to SearchPresenter, which answers through showData or
 * showError. Item clicks go to saveClickResult, and dealClickAction opens the matching detail
 * screen for a content id. The refresh, load-more and setMKeyWord paths all share page.
 */
package school.lg.overseas.school.ui.search

import android.text.TextUtils
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.HashMap

import kotlinx.android.synthetic.main.common_swipe_recyclerview.*
import kotlinx.android.synthetic.main.empty_text_view.view.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.SearchSchoolList
import school.lg.overseas.school.ui.other.KnowledgeDetailActivity
import school.lg.overseas.school.ui.schoollib.MajorDetailsActivity
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity

class SearchFragment : BaseFrgmentV2<SearchConstruct.Presenter>(), SearchConstruct.View {

    /**
     * source and cat are passed unchanged to saveClickResult with each click.
     */
    var source = 0
    var cat = 0
    override fun initPresenter(): SearchConstruct.Presenter = SearchPresenter(this)

    private var keyWord = ""
    var searchKey = ""
    var page = 1
    val mAdapter by lazy {  SearchSchoolAndMajorAdapter()}

    private fun iniUI() {

        common_recycler.layoutManager= LinearLayoutManager(context)
        common_recycler.adapter = mAdapter
        val view3 = LayoutInflater.from(requireContext()).inflate(R.layout.empty_text_view, null)
        view3.tv_empty.text = if (TextUtils.isEmpty(keyWord))  "请输入搜索关键字" else "网络问题，或该条目没有资料"
        mAdapter.emptyView = view3
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.let { item ->
                //保存点击记录
                mPresenter.saveClickResult(source,cat,keyWord,item.name,item.id)
            }
        }
        mAdapter.setOnLoadMoreListener({
            page++
            getData()
        },common_recycler)
        common_sw_Layout.setOnRefreshListener {
            page = 1
            getData()
        }

    }

    override fun initData() {
        super.initData()
        iniUI()
        getData()
    }

    fun getData() {
        val map = HashMap<String, String>()
        // The keyword is sent under the parameter name held in searchKey, so the caller of
        // getInstance chooses the field name.
        map[searchKey] = keyWord
        map["page"] = page.toString()
        // The page size of 10 matches the size-below-10 last-page test in showData.
        map["pageSize"] = "10"
        // Only the knowledge category uses searchKnowledge; every other cat value goes to
        // searchSchoolOrMajor.
        if (cat==SearchConstant.SEARCH_CATE_KNOW){
            mPresenter.searchKnowledge(map)
        }else{
            mPresenter.searchSchoolOrMajor(map)
        }

    }





    fun setMKeyWord(value: String) {
        this.keyWord = value
        // Resetting to page 1 makes showData replace the list rather than append to it.
        page = 1
        getData()
    }

    /**
     * Ends load-more and stops the refresh spinner, whichever page failed.
     */
    override fun showError() {
        mAdapter.loadMoreEnd()
        common_sw_Layout?.isRefreshing = false
    }

    override fun showData(t: SearchSchoolList?) {
        t?.apply {
            if (page == 1) {
                mAdapter.setNewData(this.data)
                common_sw_Layout?.isRefreshing = false
            } else {
                if (this.data == null || this.data.size == 0) {
                    mAdapter.loadMoreEnd()
                } else {
                    // With a page size of 10, a page of 4 items is appended and ends load-more. A
                    // full page of 10 calls loadMoreComplete so another page can be requested.
                    if (this.data.size < 10) {
                        mAdapter.addData(this.data)
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.addData(this.data)
                        mAdapter.loadMoreComplete()
                    }
                }
            }


        }
    }

    override fun dealClickAction(contentId: String) {
        // A cat value with no branch here, such as SEARCH_CATE_CASE, opens no screen.
        when(cat){
            SearchConstant.SEARCH_CATE_SCHOOL->{
                SchoolDetailsActivity.show(requireContext(),contentId)
            }
            SearchConstant.SEARCH_CATE_MAJOR->{
                MajorDetailsActivity.start(requireContext(),contentId)
            }
            SearchConstant.SEARCH_CATE_KNOW->{
                KnowledgeDetailActivity.start(requireContext(),contentId)
            }
        }
    }

     companion object {
        /**
         * source and cat take SearchConstant values; searchKey is the parameter name and keyWord
         * the initial text.
         */
        fun getInstance(source:Int,cat:Int,searchKey: String, keyWord: String): SearchFragment {
            val fragment = SearchFragment()
            fragment.source = source
            fragment.keyWord = keyWord
            fragment.searchKey = searchKey
            fragment.cat = cat
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.common_swipe_recyclerview
    }
}
