/*
 * Binds the rows of a country filter list. Each row shows the item's name and a flag icon chosen
 * from that name. The row's name label is marked selected when the row's adapter position equals
 * selectIndex. Setting selectIndex rebinds every row, so at most one row shows as selected at a
 * time.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.CountryData

class CountryFilterAdapter : QuikRecyclerAdapter<CountryData>(R.layout.item_school_lib_filter) {

    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted before any
     * choice is made. It is compared with adapterPosition, not with an item, so inserting or
     * removing rows ahead of it moves the highlight to a different item.
     */
    var selectIndex: Int = 0
        set(value) {
            // The whole list is refreshed because the previously selected row must also lose its
            // highlight. Refreshing only the new row would leave the old one marked.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: CountryData) {
        // Every branch of the when below either sets or clears this image, so a recycled holder
        // never keeps the icon of the row it showed before.
        var imageView: ImageView = helper.getView(R.id.popCountryImage)

        helper.setText(R.id.popCountryName, item.name)
        // For example, with selectIndex 2 only the third row's name label is selected.
        helper.getView<TextView>(R.id.popCountryName).isSelected =
            helper.adapterPosition == selectIndex

        // The icon is chosen by an exact match on the display name. A name not in this list has
        // its image cleared.
        when (item.name) {
            "全球" -> imageView.setImageResource(R.mipmap.icon_country_sap)
            "美国" -> imageView.setImageResource(R.mipmap.icon_country_america)
            "英国" -> imageView.setImageResource(R.mipmap.icon_country_uk)
            "中国香港" -> imageView.setImageResource(R.mipmap.icon_country_hk)
            "法国" -> imageView.setImageResource(R.mipmap.icon_country_france)
            "加拿大" -> imageView.setImageResource(R.mipmap.icon_country_canada)
            "澳洲" -> imageView.setImageResource(R.mipmap.icon_country_australia)
            "新加坡" -> imageView.setImageResource(R.mipmap.icon_country_singapore)
            "欧洲" -> imageView.setImageResource(R.mipmap.icon_country_europe)
            "亚洲" -> imageView.setImageResource(R.mipmap.icon_country_asia)
            else -> imageView.setImageDrawable(null)
        }
    }
}
