/*
 * Address list screen. BaseListFragment takes the adapter, a vertical linear layout manager and
 * the data stream from these overrides, and it fills ThinkuAddressListAdapter with the items the
 * stream emits.
 */
package school.lg.overseas.school.ui.personal.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.thinku.ThinkuAddressModelItem
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.personal.adapter.ThinkuAddressListAdapter

class ThinkwithuAddressFragment : BaseListFragment<ThinkuAddressModelItem>() {

    override fun getBaseAdapter(): BaseQuickAdapter<*, *>
        = ThinkuAddressListAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager?
        = LinearLayoutManager(requireContext())

    /**
     * The page number is ignored, so each request returns the same full list from
     * HttpUtil.getThinkuAddress.
     */
    override fun bindData(page: Int): Flowable<List<ThinkuAddressModelItem>> {
        return HttpUtil.getThinkuAddress()
    }
}
