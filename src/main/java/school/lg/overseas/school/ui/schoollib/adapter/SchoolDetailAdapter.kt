/*
 * Drives the school detail screen as one list made of six section types. Each type is registered
 * with its own layout in init and bound by the matching branch of convert. Every branch casts the
 * entity to SchoolDetailBean, so the sections all carry the same school data and the type number
 * only decides which part is shown. Sections that hold lists build a new nested adapter on every
 * bind and feed it from the bean. Their click handlers open the advantage, case, adviser or
 * article screens.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.privetix.common.common.app.Activity

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.CaseBean
import school.lg.overseas.school.bean.school.MajorBean
import school.lg.overseas.school.bean.school.SchoolDetailBean
import school.lg.overseas.school.ui.adviser.AdviserDetailActivity
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.schoollib.SchoolAdvantageActivity
import school.lg.overseas.school.ui.schoollib.comment.SchoolHotMajorHelper
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.HtmlUtil
import school.lg.overseas.school.view.flowlayout.AutoFlowLayout
import school.lg.overseas.school.view.flowlayout.FlowAdapter

/**
 *  院校详情
 */
class SchoolDetailAdapter(data: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * These numbers are the itemType values that convert switches on. An entity reporting any
     * other type has no layout registered here and no binding branch below.
     */
    init {
        addItemType(1, R.layout.layout_school_detail_baseinfo)
        addItemType(2, R.layout.layout_school_detail_apply)
        addItemType(3, R.layout.activity_school_details_item_advantage)
        addItemType(4, R.layout.layout_school_detail_case)
        addItemType(5, R.layout.activity_school_details_item_teacher)
        addItemType(6, R.layout.layout_school_detail_read)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {

        when (item.itemType) {

            1 -> {

                var d = helper.getView<TextView>(R.id.itemSchoolIntorducation)
                // The cast throws ClassCastException if an entity of type 1 is not a
                // SchoolDetailBean. Every other branch makes the same cast and has the same
                // requirement.
                val item = item as SchoolDetailBean

                // The school introduction is taken from cnName and parsed as HTML.
                var indexStr = HtmlUtil.fromHtml(item.cnName)
                // Splitting on the heading text lets that heading be drawn in bold. For example,
                // "A院系设置B" is shown as A, then the bold heading, then B.
                var itemStr = indexStr.split("院系设置")

                // A size above 1 means the heading was found. Otherwise the whole text is shown
                // with no bold part.
                if (itemStr.size > 1) {
                    SpanUtils.with(d).append(itemStr[0]).append("院系设置").setBold().append(itemStr[1])
                        .create()
                } else {
                    d.text = indexStr.toString()
                }

            }

            2 -> {

                val item = item as SchoolDetailBean

                var d1 = helper.getView<TextView>(R.id.itemApplyScore)
                var d2 = helper.getView<TextView>(R.id.itemApplyMoney)

                d1.text = HtmlUtil.fromHtml(item.tuition)
                d2.text = HtmlUtil.fromHtml(item.system)

            }

            3 -> {
                val item = item as SchoolDetailBean

                var mAdvantageFlowLayout = helper.getView<AutoFlowLayout>(R.id.hotMajorFlowView)
                var showMore = helper.getView<TextView>(R.id.tvShowMoreAdvantage)

                val hotMajors = item.hotMajor

                // A new FlowAdapter is set on every bind. AutoFlowLayout asks it for one view per
                // hot major, and SchoolHotMajorHelper builds each of those views.
                mAdvantageFlowLayout.adapter = object :
                    FlowAdapter<MajorBean>(hotMajors) {

                    override fun getView(position: Int): View {

                        // This cast throws unless mContext is the common library's Activity type.
                        return SchoolHotMajorHelper.setAutoUI(
                            hotMajors[position],
                            mContext as Activity, position
                        )

                    }
                }

                showMore.setOnClickListener {

                    // Passes the school's id and name to SchoolAdvantageActivity.
                    SchoolAdvantageActivity.show(mContext, item.id, item.name)
                }

            }
            4 -> {

                val item = item as SchoolDetailBean
                var caseRecycler = helper.getView<RecyclerView>(R.id.schoolCaseRecycler)
                // A new case adapter is created each time this section is bound. Its layout
                // manager, click listener and data are then attached to it from scratch.
                var caseAdapter = SchoolCaseAdapter()

                var layoutManager = LinearLayoutManager(mContext)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL

                caseRecycler.layoutManager = layoutManager
                caseRecycler.adapter = caseAdapter

                // The !! throws a NullPointerException if getItem returns null for the position.
                caseAdapter.setOnItemClickListener { adapter, view, position ->
                    val data: CaseBean = caseAdapter.getItem(position)!!
                    // The case is opened by its pid, while the article section below uses id.
                    CaseDetailActivity.start(mContext, data.pid)

                }

                // setNewData replaces the adapter's list and refreshes the horizontal row of
                // cases.
                caseAdapter.setNewData(item.relateCases)
            }

            5 -> {

                val item = item as SchoolDetailBean

                var mAdvantageFlowLayout = helper.getView<RecyclerView>(R.id.recycleLable)
                var name = helper.getView<TextView>(R.id.teacherName)
                var intorducation = helper.getView<TextView>(R.id.teacherIntorducation)
                var showMore = helper.getView<TextView>(R.id.teacherDetail)
                var head = helper.getView<ImageView>(R.id.teacherHead)

                var adapter = SchoolTeacherLabelAdapter()

                // Teacher labels are laid out left to right, wrap onto new lines and are packed at
                // the start of each line.
                var flexboxLayoutManager = FlexboxLayoutManager(mContext)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

                mAdvantageFlowLayout.layoutManager = flexboxLayoutManager
                mAdvantageFlowLayout.adapter = adapter

                // When teacher is null, none of the teacher views are filled and no click handler
                // is attached.
                if (item.teacher != null) {
                    val teacher = item.teacher!!

                    name.text = teacher.name
                    // alternatives is appended to a copy of the performance list, so it shows as
                    // the last label.
                    val labels = teacher.performance.toMutableList()
                    labels.add(teacher.alternatives)

                    adapter.setNewData(labels)

                    // Values that start with "http", which includes https, are used as they are.
                    // Anything else, such as a path starting with a slash, gets a fixed host
                    // prefix.
                    val url =
                        if (teacher.image.startsWith("http")) teacher.image else "https://study.example" + teacher.image
                    GlideUtil.load(
                        url,
                        head
                    )

                    // answer is shown with its HTML tags removed rather than rendered.
                    intorducation.text = HtmlUtil.deleteHtmlTag(teacher.answer)

                    showMore.setOnClickListener {
                        AdviserDetailActivity.start(mContext, teacher.id)
                    }
                }

            }
            6 -> {

                // Like the other nested lists, this section gets a new adapter and a new layout
                // manager on every bind.
                val adapter = SchoolLatelyReadAdapter()
                var mReadRecycler = helper.getView<RecyclerView>(R.id.lateReadRecycler)

                val item = item as SchoolDetailBean

                mReadRecycler.layoutManager = LinearLayoutManager(mContext)
                mReadRecycler.adapter = adapter

                adapter.setOnItemClickListener { _, view, position ->
                    val data: CaseBean = adapter.getItem(position)!!
                    AbroadInformationDetailActivity.start(mContext, data.id)
                }

                adapter.setNewData(item.relateArticle)

            }
        }
    }

}
