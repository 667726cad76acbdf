/*
 * Shows a list of apply entries in an ApplyAllAdapter on top of BaseListFragment, which calls
 * bindData with a page number and asks isRefresh and isLoadMore whether to allow pull-to-refresh
 * and paging. newInstance puts a type and a home flag into the arguments, and initArgs reads them
 * back into fields. The type picks between the getApplyAll and getApplyDIY requests. The home flag
 * cuts the page size to 2 and turns refresh and load-more off, giving a short fixed preview.
 * Tapping a row opens ServiceApplyDetailActivity for that entry's id.
 */
package school.lg.overseas.school.ui.service.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

import io.reactivex.Flowable

import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.apply.ApplyAllBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.service.ServiceApplyDetailActivity
import school.lg.overseas.school.ui.service.adapter.ApplyAllAdapter

open class ServiceApplyListFragment : BaseListFragment<ApplyAllBean>() {
    /**
     * Replaced in initArgs by the value stored under EXTRA_TEXT.
     */
    var isFormHome: Boolean = true

    companion object {
        /**
         * Only TYPE_ALL selects getApplyAll; TYPE_DIY and every other value go to getApplyDIY.
         */
        const val TYPE_ALL = 2
        const val TYPE_DIY = 3
        fun newInstance(type: Int, isFormHome: Boolean): ServiceApplyListFragment {
            val bundle = Bundle()
            // Standard Intent extra names are reused as bundle keys, and initArgs must read the
            // same keys.
            bundle.putInt(Intent.EXTRA_INDEX, type)
            bundle.putBoolean(Intent.EXTRA_TEXT, isFormHome)
            val fragment = ServiceApplyListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, and bindData treats 0 like TYPE_DIY.
     */
    var type: Int? = null
    override fun initArgs(arguments: Bundle) {
        type = arguments.getInt(Intent.EXTRA_INDEX)
        isFormHome = arguments.getBoolean(Intent.EXTRA_TEXT)
        super.initArgs(arguments)
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return ApplyAllAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun bindData(page: Int): Flowable<MutableList<ApplyAllBean>> {
        // Example: type 2 on the home screen calls getApplyAll(page, 2); with isFormHome false the
        // page size is 10.
        return if (type != null && type == TYPE_ALL) {
            // Null or empty data becomes a new empty list, so the stream never emits null.
            HttpUtil.getApplyAll(page, if (isFormHome) 2 else 10).map { bean: ResultBean<MutableList<ApplyAllBean>> -> if (bean.data.isNullOrEmpty()) mutableListOf() else bean.data }
        } else {
            HttpUtil.getApplyDIY(page, if (isFormHome) 2 else 10).map { bean: ResultBean<MutableList<ApplyAllBean>> -> if (bean.data.isNullOrEmpty()) mutableListOf() else bean.data }
        }
    }

    /**
     * Refresh and load-more are both off on the home screen, so only the first request's rows are
     * shown.
     */
    override fun isLoadMore(): Boolean {
        return !isFormHome
    }

    override fun isRefresh(): Boolean {
        return !isFormHome
    }


    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        val data = adapter.data[position] as ApplyAllBean
        // context!! throws if the fragment is no longer attached when the click arrives.
        ServiceApplyDetailActivity.show(context!!, data.id)
    }

}
