/*
 * Shows a course list in a CourseItemAdapter on top of BaseListFragment, which asks bindData for
 * each page. initArgs reads the course type from the arguments that newInstance stored.
 * COURSE_GMAT fetches getCourseGmat once, with no page parameter. Other types fetch
 * getCourseIELTSNew in pages of 10. Pull-to-refresh is always off, and load-more is on only for
 * COURSE_IE. Tapping a row opens ServiceCourseDetailActivity for the row's id and passes
 * courseType along.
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
import school.lg.overseas.school.ui.service.ServiceCourseDetailActivity
import school.lg.overseas.school.ui.service.adapter.CourseItemAdapter

class ServiceCourseListFragment : BaseListFragment<ApplyAllBean>() {
    /**
     * Replaced in initArgs; Bundle.getInt gives 0 for a missing key.
     */
    var courseType: Int = 0

    companion object {
        const val COURSE_IE = 3
        const val COURSE_GMAT = 4
        fun newInstance(courseTYpe: Int, isVertical: Boolean): ServiceCourseListFragment {
            val bundle = Bundle()
            bundle.putBoolean(Intent.EXTRA_TEXT, isVertical)
            bundle.putInt(Intent.EXTRA_INDEX, courseTYpe)
            val fragment = ServiceCourseListFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initArgs(arguments: Bundle) {
        // Read before the base initArgs, and bindData and isLoadMore depend on it.
        courseType = arguments.getInt(Intent.EXTRA_INDEX)
        super.initArgs(arguments)
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return CourseItemAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        return manager
    }

    override fun bindData(page: Int): Flowable<MutableList<ApplyAllBean>> {
        // Only COURSE_GMAT takes the unpaged request; COURSE_IE, 0 and any other value use the
        // paged IELTS request.
        return if (courseType == COURSE_GMAT) {
            HttpUtil.getCourseGmat().map { bean: ResultBean<MutableList<ApplyAllBean>> -> bean.data }
        } else {
            // The page number from the base class is passed through with a fixed size of 10.
            HttpUtil.getCourseIELTSNew(page, 10).map { bean: ResultBean<MutableList<ApplyAllBean>> -> bean.data }
        }
    }

    override fun isRefresh(): Boolean {
        return false
    }

    override fun isLoadMore(): Boolean {
        // Example: 3 pages through the IELTS list; 4 shows only the single GMAT response; 0 uses
        // the IELTS request but loads only its first page.
        return courseType == COURSE_IE
    }


    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        val data = adapter.data[position] as ApplyAllBean
        // requireContext throws IllegalStateException if the fragment is detached.
        ServiceCourseDetailActivity.show(requireContext(), data.id,courseType)

    }
}
