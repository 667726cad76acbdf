/*
 * Binds hot news items into rows that together look like one card. Each row shows a title, a read
 * count and a cover image, and its background depends on where the row sits in the list.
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
 * des: 热门资讯
 */
class HomeHotInfoAdapter : QuikRecyclerAdapter<HomeRecommendData>(R.layout.item_home_hot_info) {

    override fun convert(helper: BaseViewHolder, item: HomeRecommendData) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to name.
        helper.setText(R.id.tv_content, if (TextUtils.isEmpty(item.title)) item.name else item.title)
            .setText(R.id.tv_num, "${item.viewCount}阅读")

        // The image path is appended to a fixed host after a slash, and the image view id comes
        // from the com.privetix.pay R class.
        GlideUtil.load("https://www.abroad-portal.example/${item.image}", helper.getView<ImageView>(com.privetix.pay.R.id.iv_image))

        val rlLayout = helper.getView<ConstraintLayout>(R.id.rl)

        // The first row gets a rounded top, the last a rounded bottom, and the rest plain white;
        // with 3 items that is top, plain, bottom. A one-item list matches the first branch, so
        // only its top is rounded.
        if (helper.adapterPosition == 0) {
            rlLayout.setBackgroundResource(R.drawable.shape_small_corner_top_8dp_white_bg)
        } else if (helper.adapterPosition == data.size - 1) {
            rlLayout.setBackgroundResource(R.drawable.shape_small_corner_bottom_8dp_white_bg)
        } else {
            rlLayout.setBackgroundColor(mContext.getColor(R.color.bg_widget_white_color))
        }

    }
}
