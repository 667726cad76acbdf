/*
 * Binds student feedback cards by loading the first image into the banner and showing the name and
 * the admitted school after fixed Chinese labels.
 */
package school.lg.overseas.school.ui.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.StudentFeedbackModel
import school.lg.overseas.school.utils.GlideUtil

class StudentFeedbackAdapter :
        BaseQuickAdapter<StudentFeedbackModel, BaseViewHolder>(R.layout.layout_student_feedback) {
    override fun convert(helper: BaseViewHolder, item: StudentFeedbackModel) {
        // Index 0 is read directly, so each item needs at least one image.
        GlideUtil.load(item.image[0], helper.getView<ImageView>(R.id.list_banner))
        helper.setText(R.id.stu_name, "同学：" + item.name)
        helper.setText(R.id.stu_school, "录取院校：" + item.enterSchool)
    }
}
