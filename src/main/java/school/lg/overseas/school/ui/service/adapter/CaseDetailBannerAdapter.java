/*
 * Banner adapter that shows each string as an image in a rounded image view, with one inflated
 * page layout per holder.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.common.widget.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.utils.GlideUtil;

public class CaseDetailBannerAdapter extends BannerAdapter<String, BaseViewHolder> {

    private Context context;

    public CaseDetailBannerAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout params from XML are lost; the next line
        // sets match-parent both ways so every page fills the banner.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_banner_case, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, String data, int position, int size) {
        // The string goes to GlideUtil as it is, with no prefix added.
        GlideUtil.load(data, (RoundImageView) holder.getView(R.id.bannerIamge));


    }


}
