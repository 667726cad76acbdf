/*
 * Chooses the view holder for each row from its integer view-type code. BaseListAdapter receives
 * the model list, and this class supplies only onCreateViewHolder. The codes it switches on are
 * the Constants values that the model classes in this package return as their type, so each model
 * kind lines up with one holder.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.adapter

import android.content.Context
import android.view.ViewGroup
import school.lg.overseas.school.base.v3.BaseListAdapter
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.Constants
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.DescriptionViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.ProductEvaluationViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.ProductMatrixViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.SpecialCourseViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.TitleViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.viewHolder.VideoViewHolder

class ProductListAdapter(models: List<BaseModel>): BaseListAdapter(models) {

    /**
     * context may be null and is passed unchanged to whichever holder factory is chosen.
     */
    override fun onCreateViewHolder(context: Context?, parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        return when (viewType) {
            // For example, a viewType of 0x01, the code ProductMatrixModel returns, builds a
            // ProductMatrixViewHolder.
            Constants.TYPE_PRODUCT_MATRIX -> {
                ProductMatrixViewHolder.create(context)
            }
            Constants.TYPE_DESCRIPTION -> {
                DescriptionViewHolder.create(context)
            }
            Constants.TYPE_VIDEO -> {
                VideoViewHolder.create(context)
            }
            Constants.TYPE_TITLE -> {
                TitleViewHolder.create(context)
            }
            Constants.TYPE_PRODUCT_EVALUATION -> {
                ProductEvaluationViewHolder.create(context)
            }
            // TYPE_COURSE is the code SpecialCourseModel returns, which pairs it with
            // SpecialCourseViewHolder even though the names differ.
            Constants.TYPE_COURSE -> {
                SpecialCourseViewHolder.create(context)
            }
            else -> {
                // Any code outside 0x01 to 0x06 gets a placeholder holder, so no exception is
                // thrown here for an unknown type.
                BaseViewHolder.Placeholder(context)
            }
        }
    }
}
