/*
 * Shows a paged list of abroad-information articles and opens an article's detail screen on tap.
 * BaseListFragment drives loading: it calls bindData with a page number and fills the adapter from
 * getBaseAdapter with the list the Flowable emits. A tap goes through setOnListItemClickListener,
 * which looks up the tapped model and starts AbroadInformationDetailActivity with its id.
 */
package school.lg.overseas.school.ui.found.community

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.found.AbroadInformationModel
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.found.adapter.AbroadInformationItemAdapter
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity

class AbroadInformationFragment : BaseListFragment<AbroadInformationModel>() {

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return AbroadInformationItemAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun bindData(page: Int): Flowable<MutableList<AbroadInformationModel>> {
        // Only the data list of the response is passed on; the rest of the result wrapper is
        // dropped here.
        return HttpUtil.getAboardInformation(page)
            .map { t -> t.data }
    }

    override fun setOnListItemClickListener(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // The base handler runs first, then the tapped row's model is read from the adapter's data
        // by position and its id is passed to the detail screen.
        super.setOnListItemClickListener(adapter, view, position)
        val model = (adapter!!.data[position]) as AbroadInformationModel
        AbroadInformationDetailActivity.start(activity, model.id)
    }

}
