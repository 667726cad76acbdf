/*
 * Binds major rows that show admission requirements and have an expandable detail section. Each
 * row fills its labels from the bean and passes item.setup, together with a base address, to
 * CommenWebView. Tapping the apply button flips the bean's isItemOpen flag and rebinds the row.
 * The rebind then sets the section's visibility and the button's selected state from that flag.
 * Because the flag is stored on the bean, a row's open state survives view recycling.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.MajorBean
import school.lg.overseas.school.view.web.CommenWebView

class SchoolAdvantageAdapter :
    BaseQuickAdapter<MajorBean, BaseViewHolder>(R.layout.item_school_advantage) {

    override fun convert(helper: BaseViewHolder, item: MajorBean) {

        helper.setText(R.id.itemMajorName, item.name)
        helper.setText(R.id.itemMajorDescri, item.title)
        helper.setText(R.id.itemMajorType, "学位类型：${item.degree} GPA：${item.gpa}")
        helper.setText(R.id.itemGpa, "GPA：${item.gpa}")
        helper.setText(R.id.itemIelts, "雅思：${item.ielts}")
        helper.setText(R.id.itemTofel, "托福：${item.toefl}")
        helper.setText(R.id.itemWorkLimit, "工作年限：${item.years}")
        helper.setText(R.id.itemGre, "GRE：${item.gre}")
        helper.setText(R.id.itemDegree, "学位：${item.degree}")
        helper.setText(R.id.itemGMAT, "GMAT：${item.gmat}")
        helper.setText(R.id.itemMoney, "学费：${item.tuition}")

        var suggest = helper.getView<CommenWebView>(R.id.itemMajorInfo)
        suggest.setText(item.setup, "https://campus.example/")
        var d = helper.getView<TextView>(R.id.itemMajorApply)

        // setGone shows llMajorInfo when isItemOpen is true and sets it to GONE when it is false.
        helper.setGone(R.id.llMajorInfo, item.isItemOpen)
        d.isSelected = item.isItemOpen

        d.setOnClickListener {

            // The flag is changed on the bean and the row is rebound, instead of views being
            // edited here. This lets the lines above recompute visibility and selection in one
            // place.
            item.isItemOpen = !item.isItemOpen
            // adapterPosition is read at click time, so the refreshed row is the one currently
            // holding this item, even after other items have shifted.
            notifyItemChanged(helper.adapterPosition)

        }
    }

}
