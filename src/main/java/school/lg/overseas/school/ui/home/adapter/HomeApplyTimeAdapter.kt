/*
 * Shows one date label per HomeResult.DataBean and highlights the row whose position equals
 * selectIdex.
 */
package school.lg.overseas.school.ui.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.home.HomeResult

class HomeApplyTimeAdapter: QuikRecyclerAdapter<HomeResult.DataBean>(R.layout.layout_item_home_time) {

    /**
     * Setting this redraws the whole list, so the old row loses its highlight and the new one
     * gains it; 0 selects the first row by default.
     */
    var selectIdex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun convert(helper: BaseViewHolder?, item: HomeResult.DataBean) {
        //日期
       helper?.setText(R.id.itemTime,item.name)
        val textTime: TextView? = helper?.getView(R.id.itemTime)
        textTime?.let {
            // With selectIdex 2, only the third row's text view is marked selected.
            textTime.isSelected = helper?.adapterPosition == selectIdex
        }
    }
}
