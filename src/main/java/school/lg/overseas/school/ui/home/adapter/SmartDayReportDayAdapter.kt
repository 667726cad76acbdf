/*
 * Binds the day cells of a calendar-style grid. Each cell is one seventh of the layout manager's
 * width. Its title is white when its adapter position equals selectPosition, dark when the item is
 * clickable, and gray otherwise. Setting selectPosition rebinds both the old and the new position,
 * so only the newly chosen cell keeps the highlight.
 */
package school.lg.overseas.school.ui.home.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.SmartDayReportDayBean

class SmartDayReportDayAdapter() :
        QuikRecyclerAdapter<SmartDayReportDayBean>(R.layout.item_smart_day_report_day) {
    private var lastSelectPosition: Int = -1
    var selectPosition: Int = -1
        set(value) {
            // The old value is kept before it is overwritten, so the old cell can be rebound and
            // lose its highlight.
            lastSelectPosition = field
            field = value
            notifyItemChanged(lastSelectPosition)
            notifyItemChanged(field)
        }

    override fun convert(helper: BaseViewHolder, item: SmartDayReportDayBean) {
        val layoutParams: ViewGroup.LayoutParams = helper.getView<LinearLayout>(R.id.container).layoutParams
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null) {
            // seven day cells per row
            layoutParams.width = layoutManager.width / 7
        }
        if (selectPosition == helper.adapterPosition) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
        } else {
            if (item.isCanClick) {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.font_dark_dark))
            } else {
                helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_gray_999999))
            }

        }
        // Day 0 is a blank cell, and day 1 shows the month instead of the number, so day 1 of
        // month 3 shows "3月". Any other day shows its number.
        if (item.day == 0) {
            helper.setText(R.id.tv_title, "")
        } else if (item.day == 1) {
            helper.setText(R.id.tv_title, "${item.month}月")
        } else {
            helper.setText(R.id.tv_title, "${item.day}")
        }
        // The view's selected state follows the same position check as the white text color.
        helper.getView<TextView>(R.id.tv_title).isSelected = (selectPosition == helper.adapterPosition)
    }

}
