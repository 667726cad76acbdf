/*
 * Shows hot information items in a single-column list, loaded page by page through
 * BaseListFragment, and opens the information detail screen for a tapped item.
 */
package school.lg.overseas.school.ui.home.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.home.adapter.HomeHotInfoAdapter

class HotInfoFragment : BaseListFragment<HomeRecommendData>() {
    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return HomeHotInfoAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }

    override fun bindData(page: Int): Flowable<List<HomeRecommendData>> {
        // Unwraps each page response to its data.list, so that only the items are handed back.
        return HttpUtil.getHomeHotInfo(page).map {
            it.data.list
        }
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // The cast relies on the adapter's items being HomeRecommendData; an item of any other
        // type would throw ClassCastException here.
        val item = adapter.getItem(position) as HomeRecommendData
        AbroadInformationDetailActivity.start(requireContext(), item.id)
    }
}
