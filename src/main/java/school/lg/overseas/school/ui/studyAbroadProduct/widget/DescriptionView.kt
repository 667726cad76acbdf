/*
 * Inflates the view_description layout into itself when constructed and adds no other behavior, so
 * it serves as a fixed content block.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import school.lg.overseas.school.R

class DescriptionView(context: Context?) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_description, this)
    }
}
