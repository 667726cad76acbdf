/*
 * Binds one course-video row in a list: title, tag text and cover image, plus click hooks on the
 * detail button and the cover, which the adapter's child-click listener receives.
 */
package school.lg.overseas.school.ui.found.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.found.CourseVideoModel
import school.lg.overseas.school.utils.GlideUtil

class CourseVideoAdapter : BaseQuickAdapter<CourseVideoModel, BaseViewHolder>(R.layout.item_course_video) {
    override fun convert(helper: BaseViewHolder, item: CourseVideoModel) {
        helper.setText(R.id.tv_title, item.name)
        // A null or empty tag shows as blank; otherwise commas become spaces, so "a,b" shows as "a
        // b".
        helper.setText(R.id.itemState, if (item.tag.isNullOrEmpty()) "" else item.tag!!.replace(","," "))
        GlideUtil.load(item.image, helper.getView<ImageView>(R.id.iv_course))
        helper.addOnClickListener(R.id.tv_see_detail)
        helper.addOnClickListener(R.id.iv_course)
    }
}
