/*
 * Fills one similar-offer card from a SchoolOfferResult.SimilarBean. The title, name and view
 * count come from the bean. The admitted school gets a fixed label in front of it, and the view
 * count gets a suffix. The cover image and the poster's avatar load through GlideUtil, each with
 * its own placeholder.
 */
package school.lg.overseas.school.ui.example.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.SchoolOfferResult
import school.lg.overseas.school.utils.GlideUtil

class SchoolOfferAdapter :
    QuikRecyclerAdapter<SchoolOfferResult.SimilarBean>(R.layout.item_school_offer_layout) {
    override fun convert(helper: BaseViewHolder, item: SchoolOfferResult.SimilarBean) {
        val itemIv = helper.getView<ImageView>(R.id.itemIv)
        val itemHead = helper.getView<ImageView>(R.id.itemHead)
        helper.setText(R.id.itemTitle, item.title)
        helper.setText(R.id.itemName, item.name)
        helper.setText(R.id.itemSchool, "录取院校:" + item.abroadSchool)
        helper.setText(R.id.itemBrowse, item.viewCount.toString() + "次浏览")
        // An empty or null new_zan shows as "0" rather than a blank.
        helper.setText(R.id.itemZan, if (TextUtils.isEmpty(item.new_zan)) "0" else item.new_zan)

        GlideUtil.load(item.image, itemIv, R.mipmap.icon_case_index_rv_item_bg)
        GlideUtil.load(item.new_user_img, itemHead, R.mipmap.icon_default_bee)
    }
}
