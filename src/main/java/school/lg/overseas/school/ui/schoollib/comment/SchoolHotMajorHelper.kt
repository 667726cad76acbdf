/*
 * Builds standalone label views for a school detail screen: hot-major labels whose layout depends
 * on their position, and case labels. Views are inflated with a null parent, so the caller must
 * add them to a container itself. setAutoUI is the public entry point for majors and passes the
 * major's name on to getHotLabelUI.
 */
package school.lg.overseas.school.ui.schoollib.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privetix.common.common.app.Activity
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.MajorBean

/**
 * 设置热门专业和案例标签的UI
 */
object SchoolHotMajorHelper {

    /**
     * Positions 0 through 7 each map to one of four layouts. Any other position, including
     * negative ones, yields an empty TextView with no text. For example, position 4 uses the
     * normal_margin layout, while position 3 uses the plain normal layout.
     */
    private fun getHotLabelUI(name: String?, context: Context, position: Int): View {
        val generateText: View
        when (position) {
            0 -> {
                generateText =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_school_detail_hot_major,
                        null
                    )
                generateText.findViewById<TextView>(R.id.tvLabel).text = name
                return generateText
            }
            1, 2, 4 -> {
                generateText =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_school_detail_hot_major_normal_margin,
                        null
                    )
                generateText.findViewById<TextView>(R.id.tvLabel).text = name
                return generateText
            }
            3, 6, 7 -> {
                generateText =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_school_detail_hot_major_normal,
                        null
                    )
                generateText.findViewById<TextView>(R.id.tvLabel).text = name
                return generateText
            }
            5 -> {
                generateText =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_school_detail_hot_major_margin,
                        null
                    )
                generateText.findViewById<TextView>(R.id.tvLabel).text = name
                // Only position 5 gets explicit params, with full width and wrapped height.
                // Because inflation had no parent, the other layouts keep no layout params from
                // their XML root.
                generateText.layoutParams =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                return generateText
            }
            else -> {
                return TextView(context)
            }
        }
    }

    /**
     * Like the hot labels, this view is inflated without a parent, and the label text is shown
     * exactly as given.
     */
    fun setCaseLabelUI(label: String, context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_item_case_label, null).apply {
            (this.findViewById<TextView>(R.id.itemCaseLable)).text = label
        }
    }

    fun setAutoUI(major: MajorBean, context: Activity, position: Int): View {
        return getHotLabelUI(major.name, context, position)
    }
}
