/*
 * Binds one admission-offer row. It shows the school image through GlideUtil with a default icon,
 * a 1-based "Offer" index, and five labelled lines built with SpanUtils, where each label is
 * colored font_dark_light and its value follows. The school name is bold purple and, when
 * starPersonality is 1, it gets a small purple "  *最终入读" marker.
 */
package school.lg.overseas.school.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.OfferBean
import school.lg.overseas.school.utils.GlideUtil

class CaseOfferAdapter :
    QuikRecyclerAdapter<OfferBean>(R.layout.item_case_school_layout) {


    override fun convert(helper: BaseViewHolder, item: OfferBean) {
        GlideUtil.load(item.schoolImage, helper.getView<ImageView>(R.id.itemHead), R.mipmap.icon_default_bee)
        // adapterPosition starts at 0, so the first row reads "Offer1".
        helper.setText(R.id.caseOfferSort, "Offer" + (helper.adapterPosition + 1))
        val starPersonality = item.starPersonality
        // starPersonality is forced non-null and parsed as an integer, so null or non-numeric text
        // throws here, and nothing catches it.
        if (starPersonality!!.toInt() == 1) {
            // This builds the same spans as the else branch and then adds the marker, which
            // setFontSize(10, true) sizes at 10sp.
            SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolName))
                .append("录取学校：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
                .append(item.abroadSchoolX)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.purple_784BCC))
                .setBold()
                .append("  *最终入读")
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.purple_784BCC))
                .setFontSize(10, true)
                .create()
        } else {
            SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolName))
                .append("录取学校：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
                .append(item.abroadSchoolX)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.purple_784BCC))
                .setBold()
                .create()
        }

        SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolMajor))
            .append("录取专业：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append(item.major).create()
        // The labels and fields pair as written: the rank comes from busRoutes, the apply time
        // from job and the end time from new_end. Only the labels get a color; the values keep the
        // TextView's own.
        SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolRank))
            .append("学校排名：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append(item.busRoutes).create()
        SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolApplyTime))
            .append("申请时间：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append(item.job).create()
        SpanUtils.with(helper.getView<TextView>(R.id.caseOfferSchoolEndTime))
            .append("结束时间：").setForegroundColor(mContext.resources.getColor(R.color.font_dark_light))
            .append(item.new_end).create()
    }

}
