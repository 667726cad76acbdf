package school.lg.overseas.school.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import school.lg.overseas.school.R

/**
 * The student's background labels on a case (GPA, test scores, school tier), one chip each.
 */
class CaseCatAdapter : QuikRecyclerAdapter<String>(R.layout.layout_item_case_label) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.itemCaseLable, item)
    }
}
