/*
 * Lists daily report entries numbered by their position, each with a title, a description and a
 * hot marker.
 */
package school.lg.overseas.school.ui.home.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.SmartDayReportBean

class SmartDayReportAdapter : QuikRecyclerAdapter<SmartDayReportBean>(R.layout.item_smart_day_report) {
    override fun convert(helper: BaseViewHolder, item: SmartDayReportBean) {
        // Rank is position plus one, so the first row reads "NO.1" followed by its title. tv_hot
        // is made invisible but keeps its space unless isHot is 1.
        helper.setText(R.id.tv_title, "NO.${helper.adapterPosition + 1} ${item.title}")
            .setText(R.id.tv_content, item.description)
            .setVisible(R.id.tv_hot, item.isHot == 1)
    }
}
