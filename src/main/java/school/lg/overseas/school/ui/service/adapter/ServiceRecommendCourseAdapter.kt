/*
 * Binds each ApplyAllBean into a recommended-course row: the name goes in the title, a cover image
 * is loaded through GlideUtil, and a nested horizontal list shows tags through a
 * ServiceCourseTabAdapter. An item carries its picture and tags in one of two field pairs. image
 * and tag are used when image is non-empty. course_image and course_tag are used only when image
 * is empty.
 */
package school.lg.overseas.school.ui.service.adapter

import android.text.TextUtils
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.apply.ApplyAllBean
import school.lg.overseas.school.utils.GlideUtil

class ServiceRecommendCourseAdapter : BaseQuickAdapter<ApplyAllBean, BaseViewHolder>(R.layout.item_service_recommend_course) {

    override fun convert(helper: BaseViewHolder, item: ApplyAllBean) {
        helper.setText(R.id.tvCourseTitle, item.name)
        val view = helper.getView<ImageView>(R.id.iv_course_img)
        val view1 = helper.getView<RecyclerView>(R.id.recycler_table)
        // A new layout manager and tab adapter are attached on every bind, so a recycled row drops
        // the previous item's tags; with both image fields empty, the new adapter stays empty.
        view1.run {
            layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            val adapter = ServiceCourseTabAdapter()
            setAdapter(adapter)
            if (!TextUtils.isEmpty(item.image)) {
                GlideUtil.load("http://www.site-one.example/" + item.image, view)
                if (item.tag != null) {
                    adapter.setNewData(item.tag)
                }
            } else if (!TextUtils.isEmpty(item.course_image)) {
                GlideUtil.load("https://www.site-two.example/" + item.course_image, view)
                if (item.course_tag != null) {
                    adapter.setNewData(item.course_tag)
                }
            }
        }
    }
}
