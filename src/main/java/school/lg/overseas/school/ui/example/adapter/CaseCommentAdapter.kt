/*
 * Binds one comment row in a list of case comments, and each row holds a nested list of its
 * replies. The like button calls CaseCommentHelper, which answers through a callback that may
 * arrive after the row has been recycled for another comment. Tapping the reply icon passes the
 * comment id to the dialog given to the constructor, so the dialog can open its reply input.
 */
package school.lg.overseas.school.ui.example.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter

import school.lg.overseas.school.R
import school.lg.overseas.school.adapter.CaseCommentSecondAdapter
import school.lg.overseas.school.bean.CaseCommentBean
import school.lg.overseas.school.ui.example.helper.CaseCommentHelper
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.view.dialog.CaseBottomCommentDialog

class CaseCommentAdapter(private val dialog: CaseBottomCommentDialog) :
    QuikRecyclerAdapter<CaseCommentBean>(R.layout.item_case_comment_layout) {
    override fun convert(helper: BaseViewHolder?, item: CaseCommentBean?) {
        // Prefixes a fixed host to the userImage path and shows the default bee icon as the
        // placeholder.
        GlideUtil.load("https://www.app.example" + item?.userImage, helper?.getView<ImageView>(R.id.iv_head), R.mipmap.icon_default_bee)
        val tvShowAll = helper?.getView<RelativeLayout>(R.id.tv_show_all)
        // Rows are recycled, so the show-all bar is hidden first and only shown again below when
        // there are more than two replies.
        tvShowAll?.visibility = View.GONE
        helper?.setText(R.id.tv_name, item?.uName)
        try {
            // createTime is treated as seconds and turned into milliseconds. A friendly span
            // longer than 10 characters is replaced by a fixed label. A null or non-numeric
            // createTime throws, and the catch below then shows the raw value.
            val timeText = if (TimeUtils.getFriendlyTimeSpanByNow(item?.createTime!!.toLong() * 1000).length > 10)
                "刚刚" else TimeUtils.getFriendlyTimeSpanByNow(item.createTime!!.toLong() * 1000)
            helper?.setText(R.id.tv_time, timeText)

        } catch (e: Exception) {
            helper?.setText(R.id.tv_time, item?.createTime)
        }

        helper?.setText(R.id.tv_content, item?.content)
        helper?.setText(R.id.tv_like, item?.fine.toString())
        helper?.getView<TextView>(R.id.tv_like)?.apply {
            isSelected = item != null && item.goods == 1
            // The item is tagged on the view so the async callback can tell whether this view
            // still shows the same comment.
            setTag(R.id.tv_like, item)
            setOnClickListener {
                item?.apply {
                    CaseCommentHelper.caseCommentZan(id, object : CaseCommentHelper.CaseCallBack {
                        override fun onSuccess() {
                            // The bean is always updated, but the view is only touched while its
                            // tag is still this item. Example: goods=1 and fine=5 become goods=0
                            // and fine=4, with the text "4" shown if the view is still bound.
                            val bound = getTag(R.id.tv_like) === item
                            if (goods == 1) {
                                goods = 0
                                if (bound) isSelected = false
                                fine -= 1
                            } else {
                                goods = 1
                                if (bound) isSelected = true
                                fine += 1
                            }
                            if (bound) text = fine.toString()

                        }

                        override fun onFail(msg: String?) {
                            MyToastUtils.showNormalToast(mContext, msg)
                        }
                    })

                }
            }
        }

        // A new child adapter is built on every bind, so no reply state carries over from a
        // recycled row.
        val childAdapter = CaseCommentSecondAdapter()
        val recyclerView = helper?.getView<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = childAdapter
        if (item != null && !item.son.isNullOrEmpty()) {
            if (item.son!!.size > 2) {
                // Shows only the first two replies. Tapping show-all swaps in the full son list
                // and hides the bar again.
                val data: MutableList<CaseCommentBean?>? = item.son!!.subList(0, 2)
                childAdapter.setNewData(data)
                tvShowAll?.visibility = View.VISIBLE
                tvShowAll?.setOnClickListener {
                    childAdapter.setNewData(item.son)
                    tvShowAll.visibility = View.GONE
                }
            } else {
                childAdapter.setNewData(item.son)
                tvShowAll?.visibility = View.GONE
            }

        }

        helper?.getView<ImageView>(R.id.iv_reply)?.setOnClickListener {
            dialog.showReplyView(item?.id)
        }


    }


}
