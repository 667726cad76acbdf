/*
 * Fills a course-match row with its title, an image and a horizontal strip of tags shown by a
 * nested ServiceCourseTabAdapter. The image comes from getImage or getCourse_image, each under its
 * own site prefix, and the tag list is picked from getTag or getCourse_tag.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ApplyAllBean;
import school.lg.overseas.school.utils.GlideUtil;

public class CourseItemAdapter extends BaseQuickAdapter<ApplyAllBean, BaseViewHolder> {


    public CourseItemAdapter() {
        super(R.layout.item_service_course_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyAllBean item) {
        helper.setText(R.id.tvCourseTitle, item.getName());
        ImageView ivImg = (ImageView) helper.getView(R.id.iv_course_img);
        RecyclerView recycler_table = helper.getView(R.id.recycler_table);
        // A new layout manager and tab adapter are made at every bind, so a recycled row never
        // keeps the tags of its previous item.
        recycler_table.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ServiceCourseTabAdapter tabAdapter = new ServiceCourseTabAdapter();
        recycler_table.setAdapter(tabAdapter);

        // getImage takes priority; getCourse_image is loaded only when getImage is empty, and when
        // both are empty nothing is loaded.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.load("http://www.gmat-site.example/" + item.getImage(), ivImg);
            if (item.getTag() != null) {
                tabAdapter.setNewData(item.getTag());
            }
        } else if (!TextUtils.isEmpty(item.getCourse_image())) {
            GlideUtil.load("https://www.prep-site.example/" + item.getCourse_image(), ivImg);

            if (item.getCourse_tag() != null) {
                tabAdapter.setNewData(item.getCourse_tag());
            }
        }

        // Runs after either branch, so a non-null getCourse_tag always replaces the list set
        // above; getTag is shown only when getImage is set and getCourse_tag is null.
        if (item.getCourse_tag() != null) {
            tabAdapter.setNewData(item.getCourse_tag());
        }
    }
}
