/*
 * Adapter for a row of text tabs, built by BaseQuickAdapter from item_community_tab. convert
 * compares each row's position with selectIndex to pick colour and size. setSelectIndex redraws
 * every row, so the old tab shrinks back.
 */
package school.lg.overseas.school.ui.found.questionanswer.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

/**
 * Tab strip whose selected tab is drawn larger and in the select colour.
 */
public class ScaleTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is selected before any call; an index outside the list leaves
     * every tab unselected.
     */
    private int selectIndex = 0;

    private int colorSelect = Color.parseColor("#522689");
    private int colorNormal = Color.parseColor("#6a6a6a");

    public ScaleTabAdapter() {
        super(R.layout.item_community_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        TextView tvTab = helper.getView(R.id.tv_tab);
        tvTab.setText(s);
        boolean selected = helper.getAdapterPosition() == selectIndex;
        tvTab.setSelected(selected);
        tvTab.setTextColor(selected ? colorSelect : colorNormal);
        // The sizes are in sp, the default unit of setTextSize(float): 17 when selected and 14
        // otherwise.
        tvTab.setTextSize(selected ? 17 : 14);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
