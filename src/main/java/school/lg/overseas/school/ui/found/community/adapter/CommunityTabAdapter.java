/*
 * Renders a strip of text tabs with one highlighted index. The colour pair depends on the
 * isShowSide mode, and setSelectItem moves the highlight.
 */
package school.lg.overseas.school.ui.found.community.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;

public class CommunityTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Compared with each holder's adapter position; the default 0 highlights the first tab.
     */
    private int selectItem = 0;

    private int colorSelect = Color.parseColor("#522689");
    private int colorNormal = Color.parseColor("#6a6a6a");
    private int colorWhite = Color.parseColor("#ffffff");

    private boolean isShowSide = false; //是否从侧面显示


    public CommunityTabAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView tvTab = helper.getView(R.id.tv_tab);
        tvTab.setText(s);

        // Normal mode: the selected tab is purple and the others gray. Side mode: the selected tab
        // is white and the others purple.
        if (helper.getAdapterPosition() == selectItem) {
            tvTab.setSelected(true);
            tvTab.setTextColor(isShowSide ? colorWhite : colorSelect);
        } else {
            tvTab.setSelected(false);
            tvTab.setTextColor(isShowSide ? colorSelect : colorNormal);
        }
    }


    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Rebinds every tab so the previously selected one loses its highlight.
        notifyDataSetChanged();
    }


    /**
     * Does not notify the adapter, so the new colours appear only on the next bind.
     */
    public void setShowSide(boolean showSide) {
        isShowSide = showSide;
    }

    public int getSelctItem() {
        return selectItem;
    }

}
