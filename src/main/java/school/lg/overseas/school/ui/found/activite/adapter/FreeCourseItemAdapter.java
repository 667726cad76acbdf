/*
 * Binds each HomBaseBean.ClassBean course into one row of the layout passed to the constructor,
 * setting title and view count and loading a cover image through GlideUtil.
 */
package school.lg.overseas.school.ui.found.activite.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;

public class FreeCourseItemAdapter extends BaseQuickAdapter<HomBaseBean.ClassBean,BaseViewHolder>{
    public FreeCourseItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomBaseBean.ClassBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_see_num,item.getViewCount());
        // The image address is the prefix TimeUtils.imgUrlFormat derives from the creation time,
        // followed by the item's image path.
        GlideUtil.load(TimeUtils.imgUrlFormat(item.getCreateTime())+item.getImage(),(ImageView) helper.getView(R.id.iv_course));
    }
}
