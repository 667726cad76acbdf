/*
 * Field-less row model whose type, TYPE_COURSE, makes the adapter build a SpecialCourseViewHolder
 * for it.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.model

import kotlinx.android.parcel.Parcelize
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.Constants

@Parcelize
class SpecialCourseModel : BaseModel() {

    override val type: Int
        get() = Constants.TYPE_COURSE
}
