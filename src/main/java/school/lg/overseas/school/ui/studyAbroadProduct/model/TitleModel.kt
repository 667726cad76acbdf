/*
 * Row model carrying a mutable title string. Its type, TYPE_TITLE, selects TitleViewHolder, and
 * Parcelize generates parceling for title.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.model

import kotlinx.android.parcel.Parcelize
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.Constants

@Parcelize
class TitleModel(var title: String) : BaseModel() {

    override val type: Int
        get() = Constants.TYPE_TITLE
}
