/*
 * Shows recommended items in a two-column staggered grid with endless paging driven by
 * NewHomePresenter. initData sets up the list and asks for page 1. The load-more listener moves to
 * the next page and asks again. showRecommendData receives each page back, replacing the contents
 * for page 1 and appending them for later pages. The other view callbacks do nothing here.
 */
package school.lg.overseas.school.ui.home.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlinx.android.synthetic.main.fragment_home_layout_hot.*

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseFrgmentV2
import school.lg.overseas.school.bean.home.HomeResult
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.ui.home.adapter.HomeRecommendAdapter
import school.lg.overseas.school.ui.home.mvp.NewHomeConstruct
import school.lg.overseas.school.ui.home.mvp.NewHomePresenter

class HomeRecommendFragment : BaseFrgmentV2<NewHomeConstruct.Presenter>(),NewHomeConstruct.View{
    override fun initPresenter(): NewHomeConstruct.Presenter {
      return  NewHomePresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_home_layout_hot
    }


    /**
     * This is created in initData; calls made before that are skipped by the safe-call operator.
     */
    private var adapter:HomeRecommendAdapter? = null

    override fun showBannerData(result: HomeResult?) {

    }

    override fun showHomeData(data: MutableList<HomeRecommendData>?) {

    }

    /**
     * A null list leaves the adapter untouched, including its load-more state.
     */
    override fun showRecommendData(caseList: MutableList<HomeRecommendData>?, page: Int) {
        if (caseList!=null){
            if (page ==1){
                adapter?.setNewData(caseList)
            }else{
                adapter?.addData(caseList)
            }
            // An empty page ends paging; a non-empty one re-arms load-more for the next page.
            if (caseList.isEmpty()) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
        }
    }

    override fun initData() {
        super.initData()
        var layout = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_recycler.layoutManager =  layout
        adapter = HomeRecommendAdapter()
        rv_recycler.adapter = adapter
        adapter?.setOnLoadMoreListener({
            // Advances page before asking the presenter, which answers through showRecommendData
            // with this page number.
            page += 1
            getData()
        }, rv_recycler)

        getData()
    }

    /**
     * Number of the page most recently requested; it starts at 1, which showRecommendData treats
     * as a fresh list.
     */
    private var page = 1
    private fun getData(){
        mPresenter.getHomeRecommendData(page)
    }
    override fun freshMsgStatus(newsStatus: Int) {

    }
}
