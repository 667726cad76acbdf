/*
 * Inflates a two-item course layout and forwards a tap on either item to a listener as an integer
 * code, the same way the other click widgets here do.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import school.lg.overseas.school.R

class SpecialCourseView(context: Context?) : LinearLayout(context, null) {

    companion object {
        /**
         * Codes sent to onClick: a tap on rlIELTS sends 1 and a tap on rlGMAT sends 2.
         */
        const val IEITS = 1
        const val GMAT = 2
    }

    var rlIELTS: RelativeLayout
    var rlGMAT: RelativeLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_special_course, this)
        rlIELTS = view.findViewById(R.id.ly_ielts_course)
        rlGMAT = view.findViewById(R.id.ly_gmat_course)
    }

    fun setOnItemClick(listener: SpecialCourseView.OnItemClickListener) {
        rlIELTS.setOnClickListener { listener.onClick(IEITS) }
        rlGMAT.setOnClickListener { listener.onClick(GMAT) }
    }

    interface OnItemClickListener {
        fun onClick(type: Int)
    }
}
