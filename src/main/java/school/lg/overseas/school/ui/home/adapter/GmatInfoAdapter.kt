/*
 * Binds each GmatCaseBean to a case card, and itemType sets both the card's look and what a tap
 * does. Type 1 items get a taller image, visible score and course lines, and a tap that shows the
 * image in a GmatCasePop. Every other type hides those lines, uses a shorter image, and opens
 * BaseInfoBrowserActivity for the item's id.
 */
package school.lg.overseas.school.ui.home.adapter

import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.RoundImageView
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.newhome.GmatCaseBean
import school.lg.overseas.school.ui.home.activity.BaseInfoBrowserActivity
import school.lg.overseas.school.ui.home.fragment.GmatCasePop
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.WindowsXY

class GmatInfoAdapter : QuikRecyclerAdapter<GmatCaseBean>(R.layout.item_home_case_layout) {
    override fun convert(helper: BaseViewHolder, bean: GmatCaseBean) {
        val imageView = helper.getView<RoundImageView>(R.id.contentIv)

        if (bean.itemType == 1) {
            val param = imageView.layoutParams
            // Height is the value WindowsXY.WindowsDensityDpiForDp returns for the context times
            // 170, truncated to Int; a return of 3.0 gives 510 px.
            param.height = (WindowsXY.WindowsDensityDpiForDp(mContext) * 170).toInt()
            helper.setText(R.id.school, "分数：" + bean.score)
            helper.setText(R.id.professional, "课程：" + bean.flag)
            helper.setVisible(R.id.school, true)
            helper.setVisible(R.id.professional, true)
        } else {
            // setGone with false hides the view completely, so these rows lose the score and
            // course lines without leaving blank space.
            helper.setGone(R.id.school, false)
            helper.setGone(R.id.professional, false)
            val param = imageView.layoutParams
            param.height = (WindowsXY.WindowsDensityDpiForDp(mContext) * 100).toInt()
        }
        helper.setText(R.id.name, bean.title)
        // The bean's image path is appended to a fixed host, and the click listener builds the
        // same URL again for the popup.
        val imgUrl = "http://www.exam-cases.example/" + bean.image
        GlideUtil.load(imgUrl, imageView,R.mipmap.video_default_cover_bg)
        // The listener captures this bean, and each rebind of a recycled row replaces the previous
        // listener with one for the new item.
        helper.getView<RelativeLayout>(R.id.rlContent).setOnClickListener {
            if (bean.itemType == 1) {
                val imgurl = "http://www.exam-cases.example/" + bean.image
                GmatCasePop(mContext,imgurl).showPop()
            } else { //跳转到Gmat详情
                BaseInfoBrowserActivity.show(mContext, bean.id,2)
            }
        }
    }
}
