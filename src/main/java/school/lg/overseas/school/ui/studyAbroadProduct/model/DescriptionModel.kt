/*
 * Field-less list row model whose type, TYPE_DESCRIPTION, makes the adapter build a
 * DescriptionViewHolder.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.model

import kotlinx.android.parcel.Parcelize
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.Constants

@Parcelize
class DescriptionModel : BaseModel() {

    override val type: Int
        get() = Constants.TYPE_DESCRIPTION
}
