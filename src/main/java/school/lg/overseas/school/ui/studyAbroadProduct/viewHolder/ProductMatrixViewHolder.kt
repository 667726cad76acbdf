/*
 * Opens the study-abroad product details screen when an item in a ProductMatrixView is tapped. The
 * listener set in onCreate passes the item's type code along with a title that getTitle picks for
 * it. onBind leaves the view untouched.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.studyAbroadProduct.model.ProductMatrixModel
import school.lg.overseas.school.ui.studyAbroadProduct.widget.ProductMatrixView
import school.lg.overseas.school.ui.studyAbroadProductDetails.StudyAbroadProductDetailsActivity

class ProductMatrixViewHolder(private val view: ProductMatrixView) : BaseViewHolder<BaseModel>(view) {
    private var model: ProductMatrixModel? = null
    override fun onCreate(context: Context?) {
        view.setOnItemClick(object : ProductMatrixView.OnItemClickListener{
            override fun onClick(type: Int) {
                StudyAbroadProductDetailsActivity.show(context, getTitle(type), type)
            }

        })
    }

    /**
     * Maps a type code to a fixed screen title. Codes 1, 2 and 3 each have their own string, and
     * any other code, such as 0 or 4, falls back to the last one.
     */
    private fun getTitle(type: Int):String{
        var title = when(type){
            1 -> "北美留学"
            2 -> "亚洲留学"
            3 -> "英国留学"
            else -> "更多产品"
        }
        return title
    }
    override fun onBind(model: BaseModel) {}

    companion object {
        fun create(context: Context?): ProductMatrixViewHolder {
            return ProductMatrixViewHolder(ProductMatrixView(context))
        }
    }
}
