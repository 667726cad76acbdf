/*
 * Shows case entries in a two-column grid, loaded page by page, and opens the case detail screen
 * for a tapped entry. The class fits into BaseListFragment by overriding its hooks for the
 * adapter, the layout manager, page loading and item clicks.
 */
package school.lg.overseas.school.ui.home.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.adapter.CaseIndexAdapter
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.CaseDataBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity

class CaseFragment : BaseListFragment<CaseDataBean>() {
    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return CaseIndexAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
       return GridLayoutManager(context, 2)
    }

    override fun bindData(page: Int): Flowable<List<CaseDataBean>> {
        // Requests the given page with three empty filter strings, then unwraps the response to
        // its data.list so that only the list of cases is handed back.
        return HttpUtil.getCaseListNew(page, "", "","").map {
            it.data.list
        }
    }
    /**
     * 案例详情
     */
    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // The cast relies on the adapter's items being CaseDataBean; an item of any other type
        // would throw ClassCastException here.
        val bean = adapter.getItem(position) as CaseDataBean
        CaseDetailActivity.start(requireContext(), bean.id)
    }
}
