/*
 * Shows the schools ranked in one category, with a horizontal row of year tabs above a paged list
 * that supports pull-to-refresh. start puts the category id and title into the Intent, and
 * initBefore reads them back. initData sends a first request whose reply is used only to build the
 * year tabs. Building the tabs selects the first year and fetches its list. After that, tapping a
 * tab, refreshing or scrolling to the end all refetch using the shared yearId and page fields.
 */
package school.lg.overseas.school.ui.home.rank

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.factory.presenter.BaseContract
import kotlinx.android.synthetic.main.activity_ranking_subitem.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.RankingSubItemBean
import school.lg.overseas.school.bean.Year
import school.lg.overseas.school.http.HttpUtil

class RankingSubitemActivity: BaseActivityV2<BaseContract.Presenter>() {
    var title : String = ""
    var classId : String = ""
    var yearId : String = ""
    /**
     * Refresh and year changes reset this to 1, and each load-more increments it before its
     * request.
     */
    var page : Int = 1

    private var yearAdapter: RankTabAdapter = RankTabAdapter()
    private var rankSubItemAdapter: RankSubItemAdapter = RankSubItemAdapter()

    var emptyText: TextView? = null ;

    /**
     * yearList holds the tab labels, and yearIDList holds the matching Year objects at the same
     * positions, so one tab position indexes both lists.
     */
    private var yearList: MutableList<String>? = null
    private var yearIDList: MutableList<Year>? = null

    override fun initBefore() {
        super.initBefore()
        // If an extra is missing, toString() on the null value gives the text "null", not an empty
        // string.
        title = intent?.getStringExtra("title").toString()
        classId = intent?.getStringExtra("id").toString()
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = title
        initContentUI()
    }

    override fun initData() {
        super.initData()
        getYearData(yearId)
    }

    private fun getSchoolRank(yearId:String){
        emptyText?.text = "数据加载中..."
        // page is copied first, so each reply is judged by the page it asked for even if page
        // changes before the reply arrives.
        val requestPage = page
        HttpUtil.getSchoolRank(yearId,classId,requestPage).subscribe(object : AweSomeSubscriber<RankingSubItemBean>(){
            override fun _onNext(t: RankingSubItemBean?) {
                rankRefresh.isRefreshing=false
                t?.apply {
                    // Page 1 replaces the list and later pages append. For example, a later page
                    // with 7 items (fewer than 10) ends load-more, while a page with 10 items
                    // marks the load complete so another page can be asked for.
                    if (requestPage==1){
                        rankSubItemAdapter.setNewData(t.data?.data)
                        // The empty-view text switches from loading to no-data only once the first
                        // page arrives, so an empty first page shows the no-data message.
                        emptyText?.text = "暂无院校信息！"
                    }else{
                        if (t.data!=null && t.data.data != null) {
                            if (t.data.data.size < 10) {
                                rankSubItemAdapter.loadMoreEnd()
                            } else {
                                rankSubItemAdapter.loadMoreComplete()
                            }
                            rankSubItemAdapter.addData(t.data.data)
                        }else{
                            rankSubItemAdapter.loadMoreEnd()
                        }
                    }

                }
            }

            override fun _onError(code: Int, msg: String?) {
                rankRefresh.isRefreshing=false
                // A failed request also ends load-more for the current list.
                rankSubItemAdapter.loadMoreEnd()
            }
        })
    }
    private fun getYearData(yearId:String){
        HttpUtil.getSchoolRank(yearId,classId,page).subscribe(object : AweSomeSubscriber<RankingSubItemBean>(){
            override fun _onNext(t: RankingSubItemBean?) {
                rankRefresh.isRefreshing=false
                t?.apply {
                    // Year tabs are built only from a reply that arrives while there are no tabs
                    // yet, so existing tabs are never rebuilt.
                    if ((yearList==null || yearList?.isEmpty()==true)){
                        dealYearData(t)
                    }
                }

            }

            override fun _onError(code: Int, msg: String?) {
                rankRefresh.isRefreshing=false
            }

        })
    }

    private fun initContentUI(){
        rankContentRV.layoutManager = LinearLayoutManager(this@RankingSubitemActivity)
        rankContentRV.adapter = rankSubItemAdapter
        rankSubItemAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // page is advanced before the request, so the first load-more asks for page 2.
            page++
            getSchoolRank(yearId)
        },rankContentRV)
        rankRefresh.setOnRefreshListener {
            page=1
            getSchoolRank(yearId)
        }

        setEmptyView()
    }

    private fun dealYearData(data : RankingSubItemBean){
        yearList = mutableListOf()
        yearIDList = data.years
        // The years are reversed in place before the labels are made, so both the tab order and
        // the first-selected year follow the reversed reply.
        yearIDList?.reverse()
        yearIDList?.let {
            for (i in yearIDList!!){
                yearList?.add(i.name)
            }
        }
        dealYearUI()
    }

    private fun dealYearUI(){
        yearIDList?.let {
            if (it.isNotEmpty()) {
                // The first tab after reversal becomes the selected year. If there are no years,
                // yearId keeps its value and no tab is marked.
                yearId = it[0].id
                yearAdapter.setIndex(0)
            }
        }
        getSchoolRank(yearId)
        yearAdapter.setNewData(yearList)
        rankYearRV.layoutManager = LinearLayoutManager(this@RankingSubitemActivity,LinearLayoutManager.HORIZONTAL,false)
        rankYearRV.adapter = yearAdapter
        yearAdapter.setOnItemClickListener { adapter, view, position ->
            yearIDList?.let {
                // Switching years restarts paging at 1, so the new year's list replaces the old
                // one.
                page=1
                yearId = yearIDList!![position].id
                yearAdapter.setIndex(position)
                getSchoolRank(yearId)
            }
        }
    }

    private fun setEmptyView() {
        // The empty view is inflated only once, so emptyText keeps pointing at the view the
        // adapter actually shows.
        if (rankSubItemAdapter.emptyView == null) {
            var emptyView: View? = LayoutInflater.from(this).inflate(R.layout.empty_text_view, null)
            emptyText = emptyView?.findViewById(R.id.tv_empty);
            rankSubItemAdapter.setEmptyView(emptyView)
        }
    }


    override fun getContentLayoutId(): Int = R.layout.activity_ranking_subitem


    companion object {
        @JvmStatic
        fun start(content: Context?, s:String?, title:String?) {
            val intent = Intent(content, RankingSubitemActivity::class.java)
            intent.putExtra("id", s)
            intent.putExtra("title", title)
            content?.startActivity(intent)
        }
    }
}
