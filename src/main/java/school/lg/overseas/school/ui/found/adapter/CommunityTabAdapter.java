/*
 * Tab strip adapter that renders strings and highlights one selected position. selectItem picks
 * the highlighted row, and isShowSide swaps the colour pair. With isShowSide false, the selected
 * tab uses colorSelect and the others use colorNormal. With it true, the selected tab is white and
 * the others use colorSelect.
 */
package school.lg.overseas.school.ui.found.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;

public class CommunityTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the highlighted tab; starts at the first tab.
     */
    private int selectItem = 0;
    private int colorSelect = Color.parseColor("#522689");
    private int colorNormal = Color.parseColor("#6a6a6a");
    private int colorWhite = Color.parseColor("#ffffff");
    private boolean isShowSide = false;

    public CommunityTabAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_tab);
        textView.setText(item);
        // Besides the colour, the view's selected state is set, so state-dependent drawables in
        // the layout follow the selection.
        if (helper.getAdapterPosition() == selectItem) {
            textView.setSelected(true);
            textView.setTextColor(isShowSide ? colorWhite : colorSelect);
        } else {
            textView.setSelected(false);
            textView.setTextColor(isShowSide ? colorSelect : colorNormal);
        }
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Rebinds every row, so both the previously selected tab and the new one are redrawn.
        notifyDataSetChanged();
    }

    public void setShowSide(boolean showSide) {
        // Nothing is refreshed here; the new colours appear only when rows are next bound, for
        // example after setSelectItem.
        isShowSide = showSide;
    }

    public int getSelctItem() {
        return selectItem;
    }
}
