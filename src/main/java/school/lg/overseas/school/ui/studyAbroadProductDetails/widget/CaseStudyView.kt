/*
 * Inflates the case-study row layout into this LinearLayout and keeps its image and text children
 * for the view holder to fill.
 */
package school.lg.overseas.school.ui.studyAbroadProductDetails.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import school.lg.overseas.school.R

class CaseStudyView : LinearLayout {

    /**
     * Every lateinit field is set in the only constructor, so all are ready once construction
     * returns.
     */
    lateinit var img: ImageView
    lateinit var tvName: TextView
    lateinit var tvTag01: TextView
    lateinit var tvTag02: TextView
    lateinit var tvOldSchool: TextView
    lateinit var tvAbroadSchool: TextView

    constructor(context: Context?) : super(context) {
        // Passing this as root attaches the inflated children here, so lookups run on this layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_case_study_info, this)
        img = view.findViewById(R.id.img)
        tvName = view.findViewById(R.id.tv_name)
        tvTag01 = view.findViewById(R.id.tv_tag_01)
        tvTag02 = view.findViewById(R.id.tv_tag_02)
        tvOldSchool = view.findViewById(R.id.tv_old_school)
        tvAbroadSchool = view.findViewById(R.id.tv_abroad_school)
    }
}
