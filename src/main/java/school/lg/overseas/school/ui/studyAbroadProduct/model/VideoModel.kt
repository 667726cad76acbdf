/*
 * Row model holding a title and an sdk string, both parceled through Parcelize. Its type,
 * TYPE_VIDEO, selects VideoViewHolder.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.model

import kotlinx.android.parcel.Parcelize
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.ui.studyAbroadProduct.Constants

@Parcelize
class VideoModel(var title: String, var sdk: String): BaseModel() {
    override val type: Int
        get() = Constants.TYPE_VIDEO
}
