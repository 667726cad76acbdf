/*
 * Shows adviser cards in a banner: each AdviserItem is bound to a holder built from item_adviser,
 * filling a photo, name, label and an HTML-rendered answer. Holders are created by onCreateHolder
 * and filled by onBindView for the item at each banner position.
 */
package school.lg.overseas.school.ui.adviser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.privetix.common.utils.HtmlUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.AdviserItem;
import school.lg.overseas.school.utils.GlideUtil;
import school.lg.overseas.school.utils.TimeUtils;

public class AdviserAdapter extends BannerAdapter<AdviserItem, BaseViewHolder> {
    private Context context;

    public AdviserAdapter(Context context,List<AdviserItem> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with no parent, so its root gets no layout params; the next line
        // sets MATCH_PARENT both ways so each card fills the banner page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adviser,null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, AdviserItem data, int position, int size) {
        // An image value starting with "http" is loaded as is; any other value, such as "a.jpg",
        // is prefixed with the string TimeUtils.imgUrlFormat builds from the item's create time.
        GlideUtil.load(data.getImage().startsWith("http") ? data.getImage(): TimeUtils.imgUrlFormat(data.getCreateTime())+data.getImage(), (ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.name,data.getName());
        holder.setText(R.id.adviserLable,data.getA());
        TextView tv = holder.getView(R.id.identity);
        // Caps the identity text at ten lines before the answer's HTML is rendered into it.
        tv.setMaxLines(10);
        holder.setText(R.id.identity, HtmlUtil.fromHtml(data.getAnswer()));
    }
}
