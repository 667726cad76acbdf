/*
 * Binds recently read article rows. Each row shows the item's name as text. Its image path is
 * joined to a fixed host prefix and loaded into the row image through GlideUtil.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.CaseBean
import school.lg.overseas.school.utils.GlideUtil

class SchoolLatelyReadAdapter :
    BaseQuickAdapter<CaseBean, BaseViewHolder>(R.layout.item_school_detail_read) {

    override fun convert(helper: BaseViewHolder, item: CaseBean) {

        helper.setText(R.id.content, item.name)

        // The path is joined with no separator, so item.image needs a leading slash to form a
        // valid URL.
        var imageUrl = "https://portal.example" + item.image

        GlideUtil.load(
            imageUrl,
            helper.getView<ImageView>(R.id.image)
        )
    }

}
