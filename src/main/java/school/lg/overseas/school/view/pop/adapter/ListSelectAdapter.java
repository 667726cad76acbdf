/*
 * Binds strings into single-choice rows. The row whose layout position equals selectIndex gets a
 * selected text state and a visible arrow icon, and every other row is cleared. -1 means nothing
 * is chosen.
 */
package school.lg.overseas.school.view.pop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

public class ListSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectIndex = -1;

    public ListSelectAdapter() {
        super(R.layout.item_select_list);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh rebinds every row, so the previously highlighted row loses its mark too.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_sort = helper.getView(R.id.tv_sort);
        tv_sort.setText(item);
        if (helper.getLayoutPosition() == selectIndex) {
            tv_sort.setSelected(true);
            helper.setVisible(R.id.iv_arr,true);
        } else {
            tv_sort.setSelected(false);
            helper.setVisible(R.id.iv_arr,false);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public String getSelectContent() {
        // Returns an empty string while nothing is selected, for example at the initial -1.
        return selectIndex == -1 ? "" : getData().get(selectIndex);
    }
}
