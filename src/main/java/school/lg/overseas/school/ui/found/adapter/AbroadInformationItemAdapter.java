/*
 * Binds each AbroadInformationModel to an item_abroad_information row, which shows one line of
 * text and an image loaded through GlideUtil.
 */
package school.lg.overseas.school.ui.found.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.found.AbroadInformationModel;
import school.lg.overseas.school.utils.GlideUtil;

public class AbroadInformationItemAdapter extends BaseQuickAdapter<AbroadInformationModel, BaseViewHolder> {

    private int colorUp = Color.parseColor("#ff0000");
    private int colorDown = Color.parseColor("#ff6600");


    public AbroadInformationItemAdapter() {
        super(R.layout.item_abroad_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadInformationModel item) {
        // Falls back to the name when the title is null or empty (TextUtils.isEmpty covers both),
        // so an item without a title still shows text.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_image);
        // The image field is appended to a fixed site prefix, so it is expected to hold a relative
        // path.
        GlideUtil.load("https://www.school.example/" + item.getImage(), imageView);
    }

}
