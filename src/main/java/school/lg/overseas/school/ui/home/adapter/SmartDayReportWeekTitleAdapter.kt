package school.lg.overseas.school.ui.home.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R

/**
 * Weekday names above the day grid of the daily report, one cell each.
 */
class SmartDayReportWeekTitleAdapter : QuikRecyclerAdapter<String>(R.layout.item_calender_week) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_week, item)
    }
}
