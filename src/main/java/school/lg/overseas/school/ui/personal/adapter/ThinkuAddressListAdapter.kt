/*
 * Binds each address item to one layout_address row: the name as the heading, the place and the
 * metro and bus routes on separate lines of one text view, the labelled phone, and the image
 * loaded through GlideUtil.
 */
package school.lg.overseas.school.ui.personal.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.thinku.ThinkuAddressModelItem
import school.lg.overseas.school.utils.GlideUtil

class ThinkuAddressListAdapter : BaseQuickAdapter<ThinkuAddressModelItem,BaseViewHolder>(R.layout.layout_address) {

    override fun convert(helper: BaseViewHolder, item: ThinkuAddressModelItem) {
        helper.setText(R.id.address_city,item.name)
        helper.setText(R.id.address_info,"地址："+item.place+"\n地铁路线："+item.metroRoutes+"\n公交路线："+item.busRoutes)
        helper.setText(R.id.address_phone,"电话："+item.phone)
        // item.image is appended straight onto a fixed host, so it must be a path beginning with a
        // slash.
        GlideUtil.load("https://www.app-host.example"+item.image,helper.getView<ImageView>(R.id.address_image))
    }
}
