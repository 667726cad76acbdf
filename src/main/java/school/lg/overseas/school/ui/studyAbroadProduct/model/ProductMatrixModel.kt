/*
 * Field-less row model typed TYPE_PRODUCT_MATRIX, which the adapter pairs with
 * ProductMatrixViewHolder; Parcelize makes it parcelable.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.model

import kotlinx.android.parcel.Parcelize
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.Constants

@Parcelize
class ProductMatrixModel : BaseModel() {

    override val type: Int
        get() = Constants.TYPE_PRODUCT_MATRIX
}
