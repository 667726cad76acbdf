/*
 * Shows ScreenLittleData names as rows, with at most one row marked selected through selectIndex.
 * It starts at -1, meaning none. The two getters read the selected item's name and id from the
 * current data, so both refer to the same entry.
 */
package school.lg.overseas.school.view.pop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.ScreenLittleData;

public class MajorSelectRightAdapter extends BaseQuickAdapter<ScreenLittleData, BaseViewHolder> {
    private int selectIndex = -1;

    public MajorSelectRightAdapter() {
        super(R.layout.item_select_major_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenLittleData item) {
        helper.setText(R.id.tv_right, item.getName());
        if (selectIndex == helper.getLayoutPosition()) {
            helper.getView(R.id.tv_right).setSelected(true);
        } else {
            helper.getView(R.id.tv_right).setSelected(false);
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public String getSelectContent() {
        // Empty string when nothing is selected; otherwise the name of the item at selectIndex.
        return selectIndex == -1 ? "" : getData().get(selectIndex).getName();
    }

    public String getSelectMajorId() {
        // Same rule as getSelectContent but returns the id. With index 2 it gives
        // getData().get(2).getId().
        return selectIndex == -1 ? "" : getData().get(selectIndex).getId();
    }
}
