/*
 * List adapter for home-page videos that binds one HomeVideoBean to each row of item_video_layout.
 */
package school.lg.overseas.school.ui.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.newhome.HomeVideoBean;
import school.lg.overseas.school.utils.GlideUtil;

public class HomeVideoAdapter extends BaseQuickAdapter<HomeVideoBean, BaseViewHolder> {


    public HomeVideoAdapter() {
        super(R.layout.item_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVideoBean item) {
        // The name goes into the description text view.
        helper.setText(R.id.item_video_description, item.getName());
        // An image load starts only for a non-empty image URL. Otherwise no load is started and
        // the ImageView is left as it is.
        if (!TextUtils.isEmpty(item.getImage())) {
            GlideUtil.loadWithReferer(item.getImage(), (ImageView) helper.getView(R.id.item_video_img));

        }
    }
}
