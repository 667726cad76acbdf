/*
 * Binds mixed recommendation cards whose layout, image source and tap target all depend on
 * item.type. Type 1 is a course case with schools and tag labels, type 2 an information article,
 * and type 3 a course video with a play icon. The same type switch runs twice, once for layout in
 * convert and once in the click listener, so a new type needs a branch in both. Other types only
 * hide the play icon and do nothing on tap.
 */
package school.lg.overseas.school.ui.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.app.Activity
import com.privetix.common.common.widget.RoundImageView

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.ui.example.activity.CaseDetailActivity
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.found.coursevideo.CourseVideoDetailActivity
import school.lg.overseas.school.ui.schoollib.comment.SchoolHotMajorHelper
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.WindowsXY
import school.lg.overseas.school.view.flowlayout.AutoFlowLayout
import school.lg.overseas.school.view.flowlayout.FlowAdapter

/**
 * des: 推荐
 */
class HomeRecommendAdapter : BaseQuickAdapter<HomeRecommendData, LgwBaseViewHolder>(R.layout.item_home_case_layout) {

    override fun convert(helper: LgwBaseViewHolder, item: HomeRecommendData) {
        val imageView = helper.getView<RoundImageView>(R.id.contentIv)

        // Shows the play icon only for type 3 and hides it for every other type, which also clears
        // it from recycled rows.
        helper.setGone(R.id.iv_play_icon, item.type == 3)
        when (item.type) {
            1 -> {
                /**
                 * 1 课程案例
                 */
                val param = imageView.layoutParams
                // Case cards get the tall image: the WindowsXY.WindowsDensityDpiForDp value times
                // 170, so a return of 2.0 gives 340 px, against 100 for the other types.
                param.height = (WindowsXY.WindowsDensityDpiForDp(mContext) * 170).toInt()
                helper.setText(R.id.name, item.name)
                helper.setText(R.id.school, "本科院校:" + item.oldSchool)
                helper.setText(R.id.professional, "录取院校:" + item.abroadSchool)
                helper.setVisible(R.id.professional, true)
                helper.setVisible(R.id.school, true)


                // The flow layout is reused across bindings, so it is limited to one line and
                // emptied before new labels go in.
                val autoFlowLayout = helper.getView<AutoFlowLayout>(R.id.itemAutoLabel)
                autoFlowLayout.setSingleLine(true)
                autoFlowLayout.clearViews()

                val label = item.smallPhoto
                // A null or empty smallPhoto list hides the whole label row instead of showing an
                // empty strip.
                if (label != null && label.size > 0) {//case
                    autoFlowLayout.visibility = View.VISIBLE
                    // Each string in smallPhoto becomes one label view, looked up by position when
                    // the flow layout asks for it.
                    autoFlowLayout.setAdapter(object : FlowAdapter<String>(item.smallPhoto) {
                        override fun getView(position: Int): View {
                            val labelText: String = item.smallPhoto[position]
                            // The adapter's context must be a com.privetix.common Activity, or this
                            // cast throws.
                            return SchoolHotMajorHelper.setCaseLabelUI(labelText, mContext as Activity)
                        }
                    })
                } else {
                    autoFlowLayout.visibility = View.GONE
                }

                // Type 1 treats item.image as a complete URL, unlike type 2, which appends it to a
                // fixed host.
                GlideUtil.load(item.image, imageView, R.mipmap.video_default_cover_bg)
            }

            2 -> {
                val param = imageView.layoutParams
                // Article and video cards use the shorter 100 image height and hide both school
                // lines.
                param.height = (WindowsXY.WindowsDensityDpiForDp(mContext) * 100).toInt()
                helper.setText(R.id.name, item.name.trim())
                helper.setGone(R.id.professional, false)
                helper.setGone(R.id.school, false)

                GlideUtil.load("https://www.abroad-portal.example" + item.image, imageView, R.mipmap.video_default_cover_bg)
            }
            3 -> {
                val param = imageView.layoutParams
                param.height = (WindowsXY.WindowsDensityDpiForDp(mContext) * 100).toInt()
                helper.setText(R.id.name, item.name.trim())
                helper.setGone(R.id.professional, false)
                helper.setGone(R.id.school, false)

                // When image is empty, nothing is loaded, so the image view keeps whatever it
                // showed last.
                if (!TextUtils.isEmpty(item.image)) {
                    GlideUtil.loadWithReferer(item.image, imageView)
                }
            }
        }
        // Cases and articles open their detail screens by item.id, while videos also need the
        // category id and true.
        helper.getView<RelativeLayout>(R.id.rlContent).setOnClickListener {
            when (item.type) {
                1 -> {
                    CaseDetailActivity.start(mContext, item.id)
                }
                2 -> {
                    AbroadInformationDetailActivity.start(mContext, item.id)
                }
                3 -> {
                    // catId is read as a plain decimal integer string; anything else is passed as 0.
                    CourseVideoDetailActivity.start(mContext, item.id, item.catId?.toIntOrNull() ?: 0, true)
                }

            }
        }

    }

}
