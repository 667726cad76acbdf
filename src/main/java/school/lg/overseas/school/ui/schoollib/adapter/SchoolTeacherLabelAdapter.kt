/*
 * Binds each string item to itemTxt in item_adviser_label and has no click handling; callers
 * supply the data through the BaseQuickAdapter methods.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R

/**
 * One label per teacher performance string.
 */
class SchoolTeacherLabelAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_adviser_label) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.itemTxt, item)
    }
}
