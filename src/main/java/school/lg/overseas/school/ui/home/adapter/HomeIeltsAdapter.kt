/*
 * Binds IELTS material items into rows that look like one card, each with a title, a read count
 * and a picture. The background shape depends on the row's position.
 */
package school.lg.overseas.school.ui.home.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.recommend.HomeRecommendData
import school.lg.overseas.school.utils.GlideUtil

/**
 * des: 雅思资料
 */
class HomeIeltsAdapter : QuikRecyclerAdapter<HomeRecommendData>(R.layout.item_home_hot_info) {

    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        // Uses title when it is non-empty and name when title is null or "".
        helper.setText(R.id.tv_content, if (TextUtils.isEmpty(item.title)) item.name else item.title)
            .setText(R.id.tv_num, "${item.viewCount}阅读")

        // The host comes from pic, not image, and is joined with no separator, so any slash must
        // come from pic itself.
        GlideUtil.load("http://www.ielts-materials.example${item.pic}" , helper.getView<ImageView>(com.privetix.pay.R.id.iv_image))

        val rlLayout = helper.getView<ConstraintLayout>(R.id.rl)

        // Rows 0, middle and last get a top-rounded, plain white and bottom-rounded background. A
        // single row gets only the top shape because the first branch wins.
        if (helper.adapterPosition == 0) {
            rlLayout.setBackgroundResource(R.drawable.shape_small_corner_top_8dp_white_bg)
        } else if (helper.adapterPosition == data.size - 1) {
            rlLayout.setBackgroundResource(R.drawable.shape_small_corner_bottom_8dp_white_bg)
        } else {
            rlLayout.setBackgroundColor(mContext.resources.getColor(R.color.bg_widget_white_color))
        }

    }
}
