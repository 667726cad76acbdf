/*
 * Binds advisor items into item_adviser rows: an avatar loaded with Glide, the name, the source
 * and the answer rendered from HTML.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.HtmlUtil;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.AdiviserItem;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;

public class AdvisorAdapter extends BaseQuickAdapter<AdiviserItem, BaseViewHolder> {

    public AdvisorAdapter() {
        super(R.layout.item_adviser);
    }

    /**
     * The avatar URL is the prefix TimeUtils.imgUrlFormat derives from the creation time, followed
     * by the image path.
     */
    @Override
    protected void convert(BaseViewHolder helper, AdiviserItem item) {
        //头像
        GlideUtil.load(TimeUtils.imgUrlFormat(item.getCreateTime()) + item.getImage(),
                (ImageView) helper.getView(R.id.iv));
        //名称
        helper.setText(R.id.name, item.getName());
        //来源
        helper.setText(R.id.identity, item.getSource());
        //答案
        helper.setText(R.id.content, HtmlUtil.fromHtml(item.getAnswer()));
    }

}
