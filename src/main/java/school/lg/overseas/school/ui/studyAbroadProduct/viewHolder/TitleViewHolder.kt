/*
 * Shows a heading row. Each bind casts the incoming model to TitleModel, keeps it in the model
 * field and copies its title into the view's text.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.model.TitleModel
import school.lg.overseas.school.ui.studyAbroadProduct.widget.TitleView

class TitleViewHolder(private val view: TitleView) : BaseViewHolder<BaseModel>(view) {
    private var model: TitleModel? = null
    override fun onCreate(context: Context?) {}
    override fun onBind(model: BaseModel) {
        // The cast throws ClassCastException if the adapter binds any other BaseModel subtype to
        // this holder.
        val model = model as TitleModel
        this.model = model
        view.tvTitle.text = model.title
    }

    companion object {
        fun create(context: Context?): TitleViewHolder {
            return TitleViewHolder(TitleView(context))
        }
    }
}
