/*
 * Binds study-abroad activity cards: an image whose path is appended to a fixed host prefix, a
 * title, a creation time, and a type label that always shows the same fixed text.
 */
package school.lg.overseas.school.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.glide.GlideUtil;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.newhome.ActiveBean;

public class HomeActiveAdapter extends BaseQuickAdapter<ActiveBean, BaseViewHolder> {

    public HomeActiveAdapter() {
        super(R.layout.item_home_study_abord_active_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveBean item) {
        GlideUtil.load("https://www.school-app.example" + item.getImage(), (ImageView) helper.getView(R.id.roundIv), R.mipmap.short_defult);
        helper.setText(R.id.titleTv, item.getTitle());
        helper.setText(R.id.timeTv, item.getCreateTime());
        TextView subType = helper.getView(R.id.typeTv);
        // Registers the sign-up text as a child click target, so its taps go to the host's item
        // child click listener and are not handled here.
        helper.addOnClickListener(R.id.signUpTv);
        subType.setText("留学");
    }
}
