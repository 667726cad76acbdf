/*
 * Feeds the home banner with rounded, full-size image pages. Each image is loaded from a fixed
 * host plus the item's path, and taps are passed to an optional OnBannerListener with the item and
 * its position.
 */
package school.lg.overseas.school.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.common.utils.glide.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import school.lg.overseas.school.adapter.viewholder.BannerViewHolder;
import school.lg.overseas.school.bean.banner.BannerBean;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, BannerViewHolder> {
    /**
     * Set through setListener. Only pages bound after it is set get a click handler, so it should
     * be set before the banner data is shown.
     */
    private OnBannerListener listener;

    public void setListener(OnBannerListener listener) {
        this.listener = listener;
    }

    public HomeBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Keeps every page at least 152 dp tall even when the matched parent measures smaller.
        imageView.setMinimumHeight(SizeUtils.dp2px(152));
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Applies rounded corners of 20 only on API level 21 and later; older devices show square
        // images.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置图片圆角角度
            BannerUtils.setBannerRound(imageView, 20);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        GlideUtil.load("https://study.school-app.example/" + data.getImage(), holder.imageView);
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnBannerClick(data, position);
                }
            });
        }
    }
}
