/*
 * Banner adapter that shows each ServiceBannerBean as a card page with title, subtitle, content
 * text, a background and a head image.
 */
package school.lg.overseas.school.ui.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.ServiceBannerBean;

public class MyBannerAdapter extends BannerAdapter<ServiceBannerBean, BaseViewHolder> {

    private Context context;

    public MyBannerAdapter(List<ServiceBannerBean> datas, Context context) {
        super(datas);
        this.context = context;
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are lost; the next line sets
        // match-parent both ways so each card fills the banner.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_card, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, ServiceBannerBean data, int position, int size) {
        holder.setText(R.id.tvTitle, data.getTitle());
        holder.setText(R.id.tvTitleSub, data.getSubTitle());
        holder.setText(R.id.tvContent, data.getContent());
        // Background and head image are set from resource ids held in the bean, so each bean must
        // carry valid drawable ids.
        holder.setBackgroundRes(R.id.llTitleBg, data.getBgResId());
        holder.setImageResource(R.id.ivHead, data.getImgResId());


    }


}
