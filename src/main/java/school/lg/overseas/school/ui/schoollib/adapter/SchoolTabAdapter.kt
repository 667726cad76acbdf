/*
 * Renders a list of tab titles and marks at most one of them as selected: the row whose adapter
 * position equals the index set through setIndex.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R

class SchoolTabAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_school_tab) {

    /**
     * This is null until setIndex is first called, so no tab is selected before then.
     */
    private var index: Int? = null

    /**
     * Every row is redrawn so that the previously selected tab is cleared as well.
     */
    fun setIndex(index: Int) {
        this.index = index
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.itemTab).apply {
            text = item
            isSelected = when {
                holder.adapterPosition == index -> true
                else -> false
            }
        }
    }
}
