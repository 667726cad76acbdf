/*
 * Wraps a DescriptionView in a BaseViewHolder so a list can show it. The companion create builds
 * the view from the given context, and both lifecycle hooks leave the view as it was built,
 * ignoring the bound model.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.model.DescriptionModel
import school.lg.overseas.school.ui.studyAbroadProduct.widget.DescriptionView

class DescriptionViewHolder(private val view: DescriptionView) : BaseViewHolder<BaseModel>(view) {
    private var model: DescriptionModel? = null
    override fun onCreate(context: Context?) {}
    override fun onBind(model: BaseModel) {}

    companion object {
        fun create(context: Context?): DescriptionViewHolder {
            return DescriptionViewHolder(DescriptionView(context))
        }
    }
}
