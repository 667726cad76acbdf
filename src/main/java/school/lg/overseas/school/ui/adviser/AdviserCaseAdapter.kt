/*
 * Shows one admission case per list row in the school case layout. The adapter library calls
 * convert for each CaseBean, which sets the student's name, loads the avatar image and fills four
 * labelled info lines.
 */
package school.lg.overseas.school.ui.adviser

import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.CaseBean
import school.lg.overseas.school.utils.GlideUtil

class AdviserCaseAdapter : BaseQuickAdapter<CaseBean, BaseViewHolder>(R.layout.item_school_lib_case) {

  /**
   * Each info line is built the same way: a fixed label, then the case field as text. The label is
   * the undergraduate school, admitted school, student score or language score.
   */
  override fun convert(helper: BaseViewHolder, item: CaseBean) {
    helper.setText(R.id.caseUserName, item.name)
    GlideUtil.load(item.image, helper.getView<ImageView>(R.id.caseUserHead))
    // SpanUtils applies setForegroundColor to the text appended just before it, so only the label
    // is tinted with font_dark_light. The appended value keeps the TextView's default colour.
    SpanUtils.with(helper.getView<TextView>(R.id.caseUserBaseInfo1))
        .append("本科院校：")
        .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
        .append(item.oldSchool.toString())
        .create()
    SpanUtils.with(helper.getView<TextView>(R.id.caseUserBaseInfo2))
        .append("录取院校：")
        .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
        .append(item.abroadSchool.toString())
        .create()
    SpanUtils.with(helper.getView<TextView>(R.id.caseUserBaseInfo3))
        .append("同学成绩：")
        .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
        .append(item.score.toString())
        .create()
    SpanUtils.with(helper.getView<TextView>(R.id.caseUserBaseInfo4))
        .append("语言成绩：")
        .setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
        .append(item.landmark.toString())
        .create()
  }
}
