/*
 * Fills one list row with a title and a description from a LittleData item. The text is picked
 * first by shareType and then by collectType, so a collectType of 1 to 4 overrides whatever
 * shareType chose. If neither matches, both texts stay empty.
 */
package school.lg.overseas.school.ui.personal.sharerecord

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.LittleData
import school.lg.overseas.school.utils.HtmlUtil

class ShareRecordAdapter(resId: Int) : BaseQuickAdapter<LittleData, BaseViewHolder>(resId) {
    override fun convert(helper: BaseViewHolder?, item: LittleData?) {
        var content = ""
        var decs = ""
        // A null item throws here.
        when (item!!.shareType) {
            1 -> {
                content = item.name
                decs = String.format("排名:%s  地址：%s  %s", item.article, item.country, item.createTime)
            }
            2 -> {
                content = item.name
                decs = item.title
            }
            3 -> {
                content = item.name
                // The HTML in listeningFile is converted and reduced to plain text for the row.
                decs = HtmlUtil.fromHtml(item.listeningFile).toString() + ""
            }
            4 -> {
                content = item.name
                decs = item.abstractX
            }
        }

        when (item.collectType) {
            1 -> {
                content = item.name
                decs = String.format("排名%s  地址：%s  %s", item.article, item.country, item.createTime)
            }
            2 -> {
                content = item.name
                decs = item.title
            }
            3 -> {
                // For type 3 the title comes from question and the description from the HTML in
                // content, unlike the share branch.
                content = item.question
                decs = HtmlUtil.fromHtml(item.content).toString() + ""
            }
            4 -> {
                content = item.name
                decs = item.abstractX
            }
        }
        helper?.setText(R.id.tv_content, content)
        helper?.setText(R.id.tv_decs, decs)
    }
}
