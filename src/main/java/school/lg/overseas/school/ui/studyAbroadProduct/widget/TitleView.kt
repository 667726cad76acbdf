/*
 * Inflates view_title and keeps a reference to its text view, so callers can set the heading
 * through tvTitle.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import school.lg.overseas.school.R

class TitleView(context: Context?) : RelativeLayout(context, null) {

    lateinit var tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title, this)
        tvTitle = findViewById(R.id.title)
    }

}
