/*
 * Binds year labels to tab items and marks only the item at the chosen index as selected.
 */
package school.lg.overseas.school.ui.home.rank

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R

class RankTabAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_school_rank_tab) {

    /**
     * While this is null, every tab renders unselected.
     */
    private var index:Int? = null
    fun setIndex(value:Int){
        index = value
        // A full refresh rebinds the old selected tab as well as the new one, so only one tab
        // stays marked.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.itemTab).text = item
        holder.getView<TextView>(R.id.itemTab).isSelected = if (index==null){
            false
        }else{
            holder.adapterPosition == index
        }
    }
}
