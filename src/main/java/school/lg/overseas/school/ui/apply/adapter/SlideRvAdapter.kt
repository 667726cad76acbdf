/*
 * Fills each item_main_sild_layout row with a GeneraPlan's name and an icon; status 0 shows the
 * selected icon, any other status the default one.
 */
package school.lg.overseas.school.ui.apply.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.GeneraPlan

class SlideRvAdapter : QuikRecyclerAdapter<GeneraPlan>(R.layout.item_main_sild_layout) {
    override fun convert(helper: BaseViewHolder?, item: GeneraPlan?) {
        helper?.setText(R.id.itemTv,item?.planName)
        val itemIv = helper?.getView<ImageView>(R.id.itemIv)
        // A null item sets null text and leaves the icon unchanged.
        item?.apply {
            if (status==0){
                itemIv?.setImageResource(R.mipmap.form_icon_selected)
            }else{
                itemIv?.setImageResource(R.mipmap.form_icon_default)
            }
        }


    }
}
