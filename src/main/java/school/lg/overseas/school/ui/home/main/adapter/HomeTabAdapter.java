/*
 * Shows a row of string tab labels and highlights the tab at selectIndex. The colour scheme for
 * every tab depends on whether the first tab is selected: white text and white arrows when index 0
 * is chosen, dark text and black arrows otherwise. The selected tab also shows its arrow, scales
 * its label to 1.2 and turns bold. setSelectIndex stores the new index and redraws every row.
 */
package school.lg.overseas.school.ui.home.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import school.lg.overseas.school.R;

public class HomeTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Layout position of the highlighted tab, starting at the first tab; a value outside the list
     * highlights nothing.
     */
    private int selectIndex = 0;

    public HomeTabAdapter() {
        super(R.layout.fragment_home_v2_tab_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        LinearLayout llWarp = helper.getView(R.id.ll_warp);
        tv_title.setText(item);
        // This test applies to every tab and not only to the selected one. Picking index 0
        // recolours the whole row white, and picking any other index turns it dark.
        if (selectIndex == 0) {
            helper.setImageResource(R.id.iv_arr, R.drawable.ic_arr_down_white);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.font_white));
        } else {
            helper.setImageResource(R.id.iv_arr, R.drawable.ic_arr_down_black);
            tv_title.setTextColor(mContext.getResources().getColor(R.color.font_dark_dark));
        }

        if (helper.getLayoutPosition() == selectIndex) {
            helper.getView(R.id.iv_arr).setVisibility(View.VISIBLE);
            tv_title.setScaleX(1.2f);
            tv_title.setScaleY(1.2f);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_title.setScaleX(1f);
            tv_title.setScaleY(1f);
            helper.getView(R.id.iv_arr).setVisibility(View.GONE);
            tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh is used because moving the selection to or from index 0 recolours every
        // tab, not just the old and new ones.
        notifyDataSetChanged();
    }
}
