/*
 * Binds admission case cards. Each card shows the student's name and avatar, followed by four info
 * lines. Every info line is built with SpanUtils as a fixed label followed by one field of the
 * case. Only the label is tinted with font_dark_light.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.CaseBean
import school.lg.overseas.school.utils.GlideUtil

class SchoolCaseAdapter :
    BaseQuickAdapter<CaseBean, BaseViewHolder>(R.layout.item_school_lib_case) {

    override fun convert(helper: BaseViewHolder, item: CaseBean) {

        helper.setText(R.id.caseUserName, item.name)
        // item.image goes to GlideUtil with no host prefix, so it must already be a full address.
        GlideUtil.load(item.image, helper.getView(R.id.caseUserHead))

        // A SpanUtils style setter applies to the text appended just before it, so the color
        // reaches only the label, not the value. create() then sets the built text on the view.
        SpanUtils.with(helper.getView(R.id.caseUserBaseInfo1)).append("本科院校：")
            .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append("${item.oldSchool}").create()

        SpanUtils.with(helper.getView(R.id.caseUserBaseInfo2)).append("同学成绩：")
            .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append("${item.score}").create()

        SpanUtils.with(helper.getView(R.id.caseUserBaseInfo3)).append("语言成绩：")
            .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append("${item.landmark}").create()

        SpanUtils.with(helper.getView(R.id.caseUserBaseInfo4)).append("录取专业：")
            .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append("${item.major}").create()

    }

}
