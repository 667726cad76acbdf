/*
 * Shows one row per month. Each row holds its own seven-column day grid and wraps each day tap
 * into a date string. Every bind creates a fresh DayAdapter. The start and end markers are handed
 * to that adapter only for the month whose position matches the stored parent position. A tap is
 * passed up as year-month-day together with the month index and the day index, for example
 * "2021-3-15".
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.DayData;
import school.lg.overseas.school.bean.apply.MonthData;

public class MothAdapter extends BaseQuickAdapter<MonthData, BaseViewHolder> {
    /**
     * These hold only the grid and adapter from the most recent bind.
     */
    private RecyclerView rvDay;
    private DayAdapter dayAdapter;
    private SelectTimeListener statListener;
    private SelectTimeListener endListener;
    private boolean isSelectStart = false;

    public MothAdapter(int layoutResId, List<MonthData> data) {
        super(layoutResId, data);
    }

    /**
     * Parent positions index the months list and child positions index that month's day list. -1
     * means no date is chosen.
     */
    private int startParentPosition = -1;
    private int startChildPosition = -1;

    private int endParentPosition = -1;
    private int endChildPosition = -1;


    @Override
    protected void convert(BaseViewHolder helper, MonthData item) {

        helper.setText(R.id.tv_moth, item.getMonth());

        rvDay = helper.getView(R.id.rv_day);
        rvDay.setLayoutManager(new GridLayoutManager(rvDay.getContext(), 7));
        // The month's own selected-start flag decides whether taps in this grid report a start or
        // an end.
        dayAdapter = new DayAdapter(R.layout.item_calender_day, item.getDay(),item.isSelectedStart());
        rvDay.setAdapter(dayAdapter);
        dayAdapter.setNewData(item.getDay());


        if (helper.getAdapterPosition() == startParentPosition) {
            dayAdapter.setStartItem(startChildPosition);
        }

        if (helper.getAdapterPosition() == endParentPosition) {
            dayAdapter.setEndItem(endChildPosition);
        }
        dayAdapter.setOnEndListener(new SelectTimeChildListener() {
            @Override
            public void select(View view, int position) {
                if (endListener != null) {
                    // The child position includes any leading blank cells, so it maps straight
                    // back to the same DayData entry.
                    endListener.select(view, item.getMonth() + "-" + item.getDay().get(position).getDay(), helper.getAdapterPosition(), position);
                }
            }
        });


        dayAdapter.setOnStartListener(new SelectTimeChildListener() {
            @Override
            public void select(View view, int position) {
                if (statListener != null) {
                    statListener.select(view, item.getMonth() + "-" + item.getDay().get(position).getDay(), helper.getAdapterPosition(), position);
                }
            }
        });


    }

    public void setOnStartListener(SelectTimeListener statListener) {
        this.statListener = statListener;
    }

    public void setOnEndListener(SelectTimeListener endListener) {
        this.endListener = endListener;
    }


    /**
     * Rebinds every month so a start moved to another month clears its old cell.
     */
    public void setStartTime(int statParentPosition, int startChildPosition) {
        this.startParentPosition = statParentPosition;
        this.startChildPosition = startChildPosition;
        notifyDataSetChanged();
    }


    public void setEndTime(int endParentPosition, int endChildPosition) {
        this.endParentPosition = endParentPosition;
        this.endChildPosition = endChildPosition;
        notifyDataSetChanged();
    }

}
