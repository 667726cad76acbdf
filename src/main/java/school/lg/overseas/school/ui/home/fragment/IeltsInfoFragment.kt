/*
 * Shows a vertical list of HomeRecommendData items through BaseListFragment, which gets a
 * HomeIeltsAdapter, a linear layout and a per-page data source from this class; tapping an item
 * opens BaseInfoBrowserActivity for that item's id.
 */
package school.lg.overseas.school.ui.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import android.view.View
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.activity.BaseInfoBrowserActivity
import school.lg.overseas.school.ui.home.adapter.HomeIeltsAdapter

class IeltsInfoFragment : BaseListFragment<HomeRecommendData>() {

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> =HomeIeltsAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * Passes the page number straight to HttpUtil.getHomeIelts and keeps only the response's
     * data.list, so each page yields just its items.
     */
    override fun bindData(page: Int): Flowable<List<HomeRecommendData>> = HttpUtil.getHomeIelts(page).map { return@map it.data.list }


    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // Items come from bindData, so they are HomeRecommendData; any other item type would make
        // this cast throw.
        val data = adapter.getItem(position) as HomeRecommendData

        BaseInfoBrowserActivity.show(requireContext(), data.id, 1)
    }

}
