/*
 * Turns taps on a ProductEvaluationView into navigation. onCreate registers one click listener
 * that maps the tapped item's type code to one of three evaluation activities. onBind does
 * nothing, so the screen that opens depends only on the code the view reports.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context

import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.ui.home.evaluation.admissionevaluation.AdmissionEvaluationActivity
import school.lg.overseas.school.ui.home.evaluation.backgroundevaluation.BackgroundEvaluationActivity
import school.lg.overseas.school.ui.home.evaluation.schoolselectionevaluation.SchoolEvaluationActivity
import school.lg.overseas.school.ui.studyAbroadProduct.widget.ProductEvaluationView

class ProductEvaluationViewHolder(private val view: ProductEvaluationView) : BaseViewHolder<BaseModel>(view) {
    override fun onCreate(context: Context?) {
        view.setOnItemClick(object : ProductEvaluationView.OnItemClickListener {
            override fun onClick(type: Int) {
                // The context comes from onCreate's parameter; when it was null, taps are dropped
                // and no activity starts.
                if (context != null) {
                    when (type) {
                        1 -> SchoolEvaluationActivity.start(context)
                        2 -> BackgroundEvaluationActivity.start(context)
                        // Admission evaluation opens with three empty strings. Codes other than 1,
                        // 2 or 3 match no branch and do nothing.
                        3 -> AdmissionEvaluationActivity.start(context, "", "", "")
                    }
                }
            }
        })
    }

    override fun onBind(model: BaseModel) {}

    companion object {
        fun create(context: Context?): ProductEvaluationViewHolder {
            return ProductEvaluationViewHolder(ProductEvaluationView(context))
        }
    }
}
