/*
 * Binds related-school rows. The image path is joined to a fixed host prefix and loaded through
 * GlideUtil. The name, the QS rank and the alternatives field each fill one label, and the rank
 * and alternatives carry fixed text prefixes.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.RelateSchoolBean
import school.lg.overseas.school.utils.GlideUtil

class MajorSchoolAdapter : BaseQuickAdapter<RelateSchoolBean, BaseViewHolder>(R.layout.item_major_school) {

    override fun convert(helper: BaseViewHolder, item: RelateSchoolBean) {

        // item.image is joined to the prefix with no separator, so it needs a leading slash to
        // form a valid URL.
        GlideUtil.load(
            "https://campus.example" + item.image,
            helper.getView<ImageView>(R.id.schoolImage)
        )
        helper.setText(R.id.cn_name, item.name)
        // The en_name view receives the rank text here, not a second name.
        helper.setText(R.id.en_name, "QS排名：${item.qsrank}")
        helper.setText(R.id.schoolAddress, "位置：| ${item.alternatives}")
    }

}
