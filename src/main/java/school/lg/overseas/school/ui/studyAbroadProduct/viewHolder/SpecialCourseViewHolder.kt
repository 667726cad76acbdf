/*
 * Routes taps on a SpecialCourseView to ServiceCourseMoreActivity. The listener installed in
 * onCreate turns the item's type code into the number that show receives, and onBind ignores its
 * model.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.service.ServiceCourseMoreActivity
import school.lg.overseas.school.ui.studyAbroadProduct.widget.SpecialCourseView

class SpecialCourseViewHolder(private val view: SpecialCourseView) : BaseViewHolder<BaseModel>(view) {
    override fun onCreate(context: Context?) {
        view.setOnItemClick(object : SpecialCourseView.OnItemClickListener {
            override fun onClick(type: Int) {
                if (context != null) {
                    // Item 1 opens that screen with 3 and item 2 with 4. Any other code, or a null
                    // context, starts nothing.
                    when (type) {
                        1 -> ServiceCourseMoreActivity.show(context, 3)
                        2 -> ServiceCourseMoreActivity.show(context, 4)
                    }
                }
            }
        })
    }

    override fun onBind(model: BaseModel) {}

    companion object {
        fun create(context: Context?): SpecialCourseViewHolder {
            return SpecialCourseViewHolder(SpecialCourseView(context))
        }
    }
}
