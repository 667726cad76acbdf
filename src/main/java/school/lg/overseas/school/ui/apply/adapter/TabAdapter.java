/*
 * A row of text tabs where only the tab at the selected position is drawn in the accent colour.
 */
package school.lg.overseas.school.ui.apply.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first tab is highlighted before setSelect is ever called.
     */
    int select;

    public void setSelect(int select) {
        this.select = select;
        // Redraws every tab so the previously highlighted tab goes back to the plain colour.
        notifyDataSetChanged();
    }


    public TabAdapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tab, item);

        if (helper.getAdapterPosition() == select) {
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.colorAccent));
        } else {
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.tv_v1));
        }
    }
}
