/*
 * Inflates a layout with three clickable regions and reports a tap on any of them to one listener
 * as an integer code. The constructor looks up the three child layouts, and setOnItemClick
 * attaches its handlers to those references, so it only affects children of
 * layout_product_evaluation.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import school.lg.overseas.school.R

class ProductEvaluationView(context: Context?) : RelativeLayout(context, null) {

    /**
     * Codes passed to OnItemClickListener.onClick, one for each of the three regions.
     */
    companion object {
        const val School = 1
        const val Back = 2
        const val LuQu = 3
    }

    var lySchool: ConstraintLayout
    var lyBack: ConstraintLayout
    var lyLuQu: ConstraintLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_evaluation, this)
        lySchool = view.findViewById(R.id.ly_evaluation_school)
        lyBack = view.findViewById(R.id.ly_evaluation_back)
        lyLuQu = view.findViewById(R.id.ly_evaluation_luqu)
    }

    /**
     * Each call replaces the click listeners on all three regions, so only the latest listener
     * receives taps.
     */
    fun setOnItemClick(listener: ProductEvaluationView.OnItemClickListener) {
        lySchool.setOnClickListener { listener.onClick(School) }
        lyBack.setOnClickListener { listener.onClick(Back) }
        lyLuQu.setOnClickListener { listener.onClick(LuQu) }
    }

    interface OnItemClickListener {
        fun onClick(type: Int)
    }
}
