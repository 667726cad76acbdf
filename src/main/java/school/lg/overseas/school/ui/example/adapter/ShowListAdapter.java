/*
 * Renders a list of strings in a single-choice style. The row at the selected index gets dark text
 * on grey, and every other row gets light text on white.
 */
package school.lg.overseas.school.ui.example.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

public class ShowListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int index = 0;
    public ShowListAdapter() {
        super(R.layout.item_show_list_pop_layout);
    }

    /**
     * Redraws all rows, because both the old and the new selected row must change colour.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.itemTv,  item);
        TextView itemTv = helper.getView(R.id.itemTv);

        // Rows are matched by indexOf, the first equal string. In [A, B, A], index 0 highlights
        // both A rows, and index 2 highlights none.
        if (index == getData().indexOf(item)) {
            itemTv.setTextColor(mContext.getResources().getColor(R.color.font_dark_dark));
            itemTv.setBackgroundResource(R.color.bg_normal_grey_color);
        } else {
            itemTv.setTextColor(mContext.getResources().getColor(R.color.font_dark_light));
            itemTv.setBackgroundResource(R.color.white);
        }
    }
}
