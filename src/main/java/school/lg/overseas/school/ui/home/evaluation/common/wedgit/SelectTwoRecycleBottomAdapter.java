/*
 * Lists SchoolEvaluationBean names in one column and tracks a single selected position, drawing
 * that row in a highlight color and the others in a normal color. The pickers read the selected
 * row's name and ID back from it.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;

public class SelectTwoRecycleBottomAdapter extends BaseQuickAdapter<SchoolEvaluationBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected by default; -1 means no selection, for which both
     * getters return an empty string.
     */
    private int selectItem = 0;
    private int normalColor;
    private int selectColor;

    public SelectTwoRecycleBottomAdapter(int layoutResId) {
        super(layoutResId);
        normalColor = Color.parseColor("#6a6a6a");
        selectColor = Color.parseColor("#522689");
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEvaluationBean item) {
        helper.setText(R.id.tv_content, item.getName());
        if (helper.getAdapterPosition() == selectItem) {
            helper.setTextColor(R.id.tv_content, selectColor);
        } else {
            helper.setTextColor(R.id.tv_content, normalColor);
        }
    }

    /**
     * Only stores the position; the caller must call notifyDataSetChanged or setNewData to recolor
     * the rows.
     */
    public void setSelectItem(int itemPosition) {
        selectItem = itemPosition;
    }

    public String getSelectText() {
        if (selectItem == -1)
            return "";
        // Expects selectItem to be a valid index into the current data.
        return getData().get(selectItem).getName();
    }

    public String getMajorId() {
        if (selectItem == -1)
            return "";
        return getData().get(selectItem).getId();
    }

}
