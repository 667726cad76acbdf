/*
 * Shows one course category's videos as a paged vertical list, with the category id kept in the
 * fragment arguments. The base list fragment passes a page number to bindData, which fetches that
 * page and unwraps the response to the bare list. Tapping a row or one of its child views opens
 * the detail screen for that video; the two paths differ only in the final flag.
 */
package school.lg.overseas.school.ui.found.coursevideo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.found.CourseVideoBaseModel
import school.lg.overseas.school.bean.found.CourseVideoModel
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.found.adapter.CourseVideoAdapter

class CourseVideoFragment : BaseListFragment<CourseVideoModel>() {

    // Kept in the arguments, which the system hands back when it recreates the fragment.
    val courseCatId get() = requireArguments().getInt("courseCatId")

    companion object {
        // Build the fragment through this method: a fragment created directly has no arguments, so
        // reading courseCatId would throw.
        fun getInstance(catId: Int): CourseVideoFragment {
            return CourseVideoFragment().apply {
                arguments = Bundle().apply { putInt("courseCatId", catId) }
            }
        }
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> = CourseVideoAdapter()

    override fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this.context)

    override fun bindData(page: Int): Flowable<MutableList<CourseVideoModel>> {
        // The casts run inside map, so a response whose data or list has another type reaches the
        // subscriber as an error on the Flowable.
        return HttpUtil.getCourseVideo(courseCatId, page).map {
            (it.data as CourseVideoBaseModel).list as MutableList<CourseVideoModel>
        }
    }

    override fun setOnListChildClickListener(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.setOnListChildClickListener(adapter, view, position)
        // The cast expects a non-null adapter holding CourseVideoModel items; anything else throws
        // here.
        val model= adapter?.getItem(position) as CourseVideoModel
        // true marks a tap on a child view, and the row click below passes false for the same
        // video and category.
        CourseVideoDetailActivity.start(this.context,model.id,courseCatId,true)
    }


    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        val model = adapter?.getItem(position) as CourseVideoModel
        CourseVideoDetailActivity.start(this.context,model.id,courseCatId,false)
    }
}
