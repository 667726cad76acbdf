/*
 * Binds each school list entry to an item_school_lib row, showing the image through GlideUtil, a
 * location line of country and alternatives, the name, the QS rank and a single line of labels.
 */
package school.lg.overseas.school.ui.schoollib.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.school.SchoolListData
import school.lg.overseas.school.utils.GlideUtil

/**
 * 学校列表Adapter
 * */
class SchoolLibAdapter :
    BaseQuickAdapter<SchoolListData.DataBean, BaseViewHolder>(R.layout.item_school_lib) {

    /**
     * For problemComplement ["A", "B"] the label text is "B  A  ". The fold adds two spaces after
     * each element, so a trailing double space remains, and an empty list gives an empty string.
     */
    override fun convert(helper: BaseViewHolder, data: SchoolListData.DataBean) {
        GlideUtil.load(data.image, helper.getView<ImageView>(R.id.schoolImage))
        helper.setText(R.id.schoolAddress, "位置：${data.country} | ${data.alternatives}")
        helper.setText(R.id.cn_name, data.name)
        helper.setText(R.id.schoolRank, "QS排名：${data.qsrank}")
        // each label is put in front of the ones before it
        helper.setText(R.id.schoolLabel, data.problemComplement.fold("") { y, x -> "$x" + "  " + y })
    }

}
