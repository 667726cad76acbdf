/*
 * Binds each IconBean to an item_application_step row: GlideUtil loads the ImageView from imgUrl
 * and iconId, and the title goes into tv_title.
 */
package school.lg.overseas.school.ui.apply.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.home.center.IconBean
import school.lg.overseas.school.utils.GlideUtil

class ApplicationStepAdapter : BaseQuickAdapter<IconBean, BaseViewHolder>(R.layout.item_application_step) {
    override fun convert(helper: BaseViewHolder, item: IconBean) {
        // The ImageView id is taken from the pay module's R class, not this app's.
        GlideUtil.load(
            item.imgUrl,
            helper.getView<ImageView>(com.privetix.pay.R.id.iv_image),
            item.iconId
        )
        helper.setText(R.id.tv_title, item.title)
    }
}
