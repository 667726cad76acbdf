/*
 * Loads one paged list of the user's shares or collections and opens or deletes its entries.
 * Arguments carry type and tag, and getArgs copies them into fields. bindData uses tag to pick the
 * request, and type decides what a tap opens. A long press confirms deletion through a popup and
 * removes the row once the server call succeeds.
 */
package school.lg.overseas.school.ui.personal.sharerecord

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseListFragment
import school.lg.overseas.school.bean.LittleData
import school.lg.overseas.school.callback.PermissionCallback
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.manager.ShareRecordManager
import school.lg.overseas.school.ui.commitquestion.QuestionDetailActivity
import school.lg.overseas.school.ui.found.activite.ActivitiesDetailActivity
import school.lg.overseas.school.ui.found.community.detail.AbroadInformationDetailActivity
import school.lg.overseas.school.ui.schoollib.MajorDetailsActivity
import school.lg.overseas.school.ui.schoollib.SchoolDetailsActivity
import school.lg.overseas.school.view.pop.BaseDeletePop

class ShareRecordFragment : BaseListFragment<LittleData>() {

    var type: Int? = null
    var tag: Int? = null //0 标志为分享界面
    var mAdapter: ShareRecordAdapter? = null
    var deletePop: BaseDeletePop? = null

    /**
     * Called on a throwaway instance, it returns a new fragment whose type and tag sit in the
     * arguments bundle, reusing Intent extra keys as bundle keys.
     */
    fun newInstance(type: Int, tag: Int): ShareRecordFragment {
        val args = Bundle()
        args.putInt(Intent.EXTRA_INDEX, type)
        args.putInt(Intent.EXTRA_TEXT, tag)
        val fragment = ShareRecordFragment()
        fragment.arguments = args
        return fragment
    }

    override fun getArgs() {
        super.getArgs()
        // getInt gives 0 for a missing key, so after this both fields are non-null.
        type = requireArguments().getInt(Intent.EXTRA_INDEX)
        tag = requireArguments().getInt(Intent.EXTRA_TEXT)
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        // Kept in a field so the delete callbacks can remove rows.
        mAdapter = ShareRecordAdapter(R.layout.layout_share_item)
        return mAdapter as ShareRecordAdapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity)
    }

    override fun bindData(page: Int): Flowable<List<LittleData>> {
        // Only tag 1 fetches collections; tag 0 or any other value fetches shares.
        return if (tag != null && tag == 1) {
            HttpUtil.getCollection(type!!, page)//获取收藏
        } else {//获取分享
            HttpUtil.getShareRecord(type!!, page)
        }
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        val datum = adapter!!.data!![position] as LittleData
        // Type 2 opens nothing when the id is null or empty, and type 3 opens nothing for a tag
        // other than 0 or 1. Other types are ignored.
        if (type != null && type == 1) {
            context?.let { SchoolDetailsActivity.show(it, datum.id) }//学校
        } else if (type != null && type == 2) {
            if (!datum.id.isNullOrEmpty()) {
                context?.let { MajorDetailsActivity.start(it, datum.id) }//专业
            }
        } else if (type != null && type == 3) {
            if (tag != null && tag == 1) {
                QuestionDetailActivity.start(activity, datum.id)//问答
            } else if (tag != null && tag == 0) {
                ActivitiesDetailActivity.start(activity, datum.id)//活动
            }
        } else if (type != null && type == 4) {
            AbroadInformationDetailActivity.start(activity, datum.id)//留学资讯详情
        }
    }

    override fun setOnListItemLongClickListener(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.setOnListItemLongClickListener(adapter, view, position)
        val item = adapter!!.data!![position] as LittleData
        // The popup is created once and reused, and its text and confirm action are reset on every
        // long press.
        if (deletePop == null) {
            deletePop = BaseDeletePop(context)
        }
        deletePop!!.setTipText("确定要删除该记录").setOnLeftListener {
            // Shares are deleted by shareId and collections by collectId. Any other tag shows the
            // popup but deletes nothing.
            if (tag != null && tag == 0) {//我的分享
                ShareRecordManager.deleteShare(item.shareId, object : PermissionCallback {
                    override fun onSuccessful() {
                        // Removes the row at the position captured when the popup opened. On
                        // failure the row stays.
                        mAdapter!!.remove(position)
                    }

                    override fun onFailure() {}
                })
            } else if (tag != null && tag == 1) {//我的收藏
                ShareRecordManager.deleteCollection(item.collectId, object : PermissionCallback {
                    override fun onSuccessful() {
                        mAdapter!!.remove(position)
                    }

                    override fun onFailure() {}
                })
            }
        }.show()
    }
}
