/*
 * Shows a paged two-column grid of student feedback. It does this by giving BaseListActivity the
 * feedback adapter, a two-span grid layout manager and a paged HTTP request. Tapping an item opens
 * a full-screen viewer over all of that item's image URLs, loaded through GlideUtil, with the save
 * button hidden. Other screens open this page through start.
 */
package school.lg.overseas.school.ui.home.evaluation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

import io.reactivex.Flowable

import java.io.File

import school.lg.overseas.school.base.BaseListActivity
import school.lg.overseas.school.bean.StudentFeedbackModel
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.home.adapter.StudentFeedbackAdapter
import school.lg.overseas.school.utils.GlideUtil

class StudentFeedbackActivity : BaseListActivity<StudentFeedbackModel>() {

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return StudentFeedbackAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2)
    }

    override fun bindData(page: Int): Flowable<MutableList<StudentFeedbackModel>> {
        // The data field of each page's response is cast to the feedback list that the base class
        // displays.
        return HttpUtil.studentFeedbackList(page).map { it.data as MutableList<StudentFeedbackModel> }
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.setText("学员评价")
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // The superclass click handling runs first. The viewer then gets the tapped item's full
        // image list, not just the banner image.
        ImageViewerPopupView(this)
                .setImageUrls((adapter!!.getItem(position) as StudentFeedbackModel).image)
                .setXPopupImageLoader(object : XPopupImageLoader {
                    // Only the file-getting hook casts the source to File, while loadImage passes
                    // its string form to Glide.
                    override fun getImageFile(context: Context, uri: Any): File {
                        return uri as File
                    }

                    override fun loadImage(position: Int, uri: Any, imageView: ImageView) {
                        GlideUtil.load(uri.toString(), imageView)
                    }

                })
                .isShowSaveButton(false)
                .let {
                    // The configured viewer is wrapped in an XPopup with no shadow background and
                    // shown over this activity.
                    XPopup.Builder(this)
                            .hasShadowBg(false)
                            .asCustom(it)
                            .show()
                }
    }

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, StudentFeedbackActivity::class.java))
        }
    }
}
