/*
 * Renders the cells of one month's day grid and reports taps on real days. Two positions, each -1
 * when unset, mark the start cell and the end cell. Those cells get a filled background, white
 * text and a label. Days flagged as middle days get a lighter background drawn over everything
 * else. The constructor flag decides whether a tap goes to the end listener or the start listener.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.bean.apply.DayData;

public class DayAdapter extends BaseQuickAdapter<DayData, BaseViewHolder> {

    private SelectTimeChildListener statListener;
    private SelectTimeChildListener endListener;
    /**
     * Positions in this month's day list. -1 means this month holds no start or end.
     */
    private int selectStartItem = -1;
    private int selectEndItem = -1;

    private int colorBgSelected = Color.parseColor("#522689");
    private int colorBgSelectedMiddle = Color.parseColor("#e9e3ef");
    private int colorBgNormal = Color.parseColor("#ffffff");

    private int colorSelectNormalText = Color.parseColor("#6a6a6a");
    private int colorSelectedText = Color.parseColor("#ffffff");
    private int colorResetText = Color.parseColor("#EE5B2F");

    private boolean isSelectStart = false;


    public DayAdapter(int layoutResId, List<DayData> data,boolean isSelectStart) {
        super(layoutResId, data);
        this.isSelectStart = isSelectStart;
    }

    @Override
    protected void convert(BaseViewHolder helper, DayData item) {



        helper.setText(R.id.tv_day, TextUtils.isEmpty(item.getDay()) ? "" : item.getDay());
        // If one cell is both start and end, the end label wins because it is set second.
        if (helper.getAdapterPosition() == selectEndItem || helper.getAdapterPosition() == selectStartItem) {
            helper.setVisible(R.id.tv_mark, true);
            helper.setBackgroundColor(R.id.rl_day, colorBgSelected);
            helper.setTextColor(R.id.tv_day, colorSelectedText);
            if (selectStartItem!=-1&&helper.getAdapterPosition() == selectStartItem) {
                helper.setText(R.id.tv_mark, "开始");
            }
            if (selectEndItem!=-1&&helper.getAdapterPosition() == selectEndItem) {
                helper.setText(R.id.tv_mark, "结束");
            }
        } else {
            if (item.isRestDay()) {
                helper.setTextColor(R.id.tv_day, colorResetText);
            } else {
                helper.setTextColor(R.id.tv_day, colorSelectNormalText);
            }

            helper.setVisible(R.id.tv_mark, false);
            helper.setBackgroundColor(R.id.rl_day, colorBgNormal);
        }

        // Runs after the selection styling, so a middle-day flag overrides the background even on
        // a start or end cell.
        if (item.isMiddleDay()) {
            helper.setBackgroundColor(R.id.rl_day, colorBgSelectedMiddle);
        } else if (helper.getAdapterPosition() != selectStartItem && helper.getAdapterPosition() != selectEndItem) {
            helper.setBackgroundColor(R.id.rl_day, colorBgNormal);
        }

        // Blank padding cells have an empty day string, so they never get a click listener.
        if (!TextUtils.isEmpty(item.getDay())) {
            helper.getView(R.id.rl_day).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the flag is true, the tap is treated as choosing the end date;
                    // otherwise it goes to the start listener.
                    if (isSelectStart) {
                        if (endListener != null) {
                            endListener.select(v, helper.getAdapterPosition());
                        }
                    } else {
                        if (statListener != null) {
                            statListener.select(v, helper.getAdapterPosition());
                        }
                    }

                }
            });
        }


    }


    /**
     * Redraws the whole grid so the previous start cell loses its styling.
     */
    public void setStartItem(int selectStartItem) {
        this.selectStartItem = selectStartItem;
        notifyDataSetChanged();

    }


    public void setEndItem(int selectEndItem) {
        this.selectEndItem = selectEndItem;
        notifyDataSetChanged();
    }


    public void setOnStartListener(SelectTimeChildListener statListener) {
        this.statListener = statListener;
    }

    public void setOnEndListener(SelectTimeChildListener endListener) {
        this.endListener = endListener;
    }
}
