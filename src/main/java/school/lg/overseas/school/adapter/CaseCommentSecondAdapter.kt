/*
 * Binds one second-level case comment row: the replier name, a relative time, the content and a
 * like count whose selected state follows item.goods. Tapping the count calls
 * CaseCommentHelper.caseCommentZan with the comment id. On success it flips goods between 1 and 0,
 * moves fine by one and refreshes the view; on failure it shows the message as a toast.
 */
package school.lg.overseas.school.adapter

import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import school.lg.overseas.school.R
import school.lg.overseas.school.bean.CaseCommentBean
import school.lg.overseas.school.ui.example.helper.CaseCommentHelper
import school.lg.overseas.school.utils.MyToastUtils

class CaseCommentSecondAdapter :
    QuikRecyclerAdapter<CaseCommentBean>(R.layout.item_case_comment_second_layout) {
    override fun convert(helper: BaseViewHolder?, item: CaseCommentBean?) {
        helper?.setText(R.id.tv_name, item?.replyUserName)
        try {
            // createTime is in seconds, so it is scaled to milliseconds. A null value (through !!)
            // or non-numeric text throws and falls to the catch, which shows the raw createTime
            // instead.
            val currentTimeMillis = item?.createTime!!.toLong() * 1000
            // Any relative-time string longer than 10 characters is replaced with "刚刚".
            var timeStr =
                if (TimeUtils.getFriendlyTimeSpanByNow(currentTimeMillis).length > 10) {
                    "刚刚"
                } else {
                    TimeUtils.getFriendlyTimeSpanByNow(item?.createTime!!.toLong() * 1000)
                }
            helper?.setText(
                R.id.tv_time, timeStr
            )
        } catch (e: Exception) {
            helper?.setText(
                R.id.tv_time, item?.createTime
            )
        }
        helper?.setText(R.id.tv_content, item?.content)
        helper?.setText(R.id.tv_like, "${item?.fine}")

        val tvLike = helper?.getView<TextView>(R.id.tv_like)
        tvLike?.let { view ->
            view.isSelected = item?.goods == 1
            // The tag records which item this recycled view is showing, so the asynchronous
            // callback can tell whether the view still belongs to the tapped comment.
            view.setTag(R.id.tv_like, item)
            view.setOnClickListener {
                item?.run {
                    CaseCommentHelper.caseCommentZan(id, object : CaseCommentHelper.CaseCallBack {
                        override fun onSuccess() {
                            // If the view has been rebound to another item, only the model
                            // changes. For example, goods 0 and fine 5 become goods 1 and fine 6,
                            // with the text "6".
                            val bound = view.getTag(R.id.tv_like) === this@run
                            if (goods == 1) {
                                goods = 0
                                if (bound) view.isSelected = false
                                fine -= 1
                            } else {
                                goods = 1
                                if (bound) view.isSelected = true
                                fine += 1
                            }
                            if (bound) view.text = fine.toString()

                        }

                        override fun onFail(msg: String?) {
                            MyToastUtils.show(mContext, msg)
                        }

                    })
                }
            }
        }
    }
}
