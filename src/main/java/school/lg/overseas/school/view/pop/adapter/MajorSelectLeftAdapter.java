/*
 * Shows the names of ScreenLittleData items as rows and marks the row at selectIndex as selected.
 * It starts at 0, so the first row is highlighted before any call, unlike the -1 start of the
 * other selection adapters here.
 */
package school.lg.overseas.school.view.pop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ScreenLittleData;

public class MajorSelectLeftAdapter extends BaseQuickAdapter<ScreenLittleData, BaseViewHolder> {
    private int selectIndex = 0;

    public MajorSelectLeftAdapter() {
        super(R.layout.item_select_major_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenLittleData item) {
        helper.setText(R.id.tv_left, item.getName());
        if (selectIndex == helper.getLayoutPosition()) {
            helper.getView(R.id.tv_left).setSelected(true);
        } else {
            helper.getView(R.id.tv_left).setSelected(false);
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinds all rows so the old highlight clears when the index moves.
        notifyDataSetChanged();
    }
}
