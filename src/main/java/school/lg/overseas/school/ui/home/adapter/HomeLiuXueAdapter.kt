/*
 * Binds study-abroad recommendation cards. Each row loads a cover image from a fixed host plus
 * coverImage and hides its service text. A tap opens a screen chosen by item.type, and the
 * listener captures the bound item, so a recycled row always acts on its current data.
 */
package school.lg.overseas.school.ui.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.utils.StringUtil

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoDetailActivity
import school.lg.overseas.school.ui.home.activity.SmartDayReportActivity
import school.lg.overseas.school.ui.home.evaluation.StudentFeedbackActivity
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.view.RoundCornerImageView

/**
 * des: 留学推荐
 */
class HomeLiuXueAdapter : BaseQuickAdapter<HomeRecommendData, BaseViewHolder>(R.layout.item_home_liuxue) {

    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        val icon: RoundCornerImageView = helper.getView(R.id.homeServiceImage)

        helper.setGone(R.id.homeServiceText, item.type != 4 || item.type != 5)
        // This later call decides the final state: the service text is hidden for every item,
        // whatever the line above computed.
        helper.setGone(R.id.homeServiceText, false)

        GlideUtil.load("https://www.abroad-portal.example${item.coverImage}", icon, R.mipmap.video_default_cover_bg)

        val constraintLayout: ConstraintLayout = helper.getView(R.id.clItem)

        constraintLayout.setOnClickListener {
            // Types 1, 2 and 9 open detail screens for item.id, type 3 opens a course video, and
            // types 4 and 5 open fixed screens. Any other type makes the tap do nothing.
            when (item.type) {
                1 -> {
                    CaseDetailActivity.start(mContext, item.id)
                }
                2 -> {
                    AbroadInformationDetailActivity.start(mContext, item.id)
                }
                3 -> {
                    // catId is a string and goes through StringUtil.StringToInt before it is
                    // passed along with item.id and true.
                    CourseVideoDetailActivity.start(mContext, item.id, StringUtil.StringToInt(item.catId), true)
                }
                4 -> {
                    // Types 4 and 5 ignore the item's id; the screen they open does not depend on
                    // which card was tapped.
                    SmartDayReportActivity.show(mContext)
                }
                5 -> {
                    StudentFeedbackActivity.start(mContext)
                }
                9 -> {
                    ActivitiesDetailActivity.start(mContext, item.id)
                }
            }
        }
    }
}
