/*
 * Lets the user pick a preparation start day and end day on a month-by-month calendar bounded by
 * the start and end millis passed in the Intent, then returns the chosen pair as result extras.
 * onCreate reads the extras first, then builds the weekday header and the month list. The month
 * adapter calls back on start and end taps, and four position fields record which month and day
 * are picked. Changing the year or month rebuilds the month list from the first of that month and
 * clears the positions. On confirm, ApplicationDataUtil.isReady validates the span before the
 * activity finishes.
 */
package school.lg.overseas.school.ui.apply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivity;
import school.lg.overseas.school.bean.apply.DayData;
import school.lg.overseas.school.bean.apply.MonthData;
import school.lg.overseas.school.ui.apply.adapter.CalendarUtil;
import school.lg.overseas.school.ui.apply.adapter.MothAdapter;
import school.lg.overseas.school.ui.apply.adapter.SelectTimeListener;
import school.lg.overseas.school.ui.apply.adapter.WeekAdapter;
import school.lg.overseas.school.ui.home.evaluation.common.wedgit.SelectListBottomPop;
import school.lg.overseas.school.utils.TimeUtils;
import school.lg.overseas.school.view.pop.BaseDeletePop;
import school.lg.overseas.school.view.wheel.OnWheelSelectListener;

/**
 * 入组日历选择时间
 */
public class PreparationCalendarActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_start_year)
    LinearLayout llStartYear;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.ll_start_month)
    LinearLayout llStartMonth;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.rv_moth)
    RecyclerView rvMoth;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_chile_title)
    TextView tvChileTitle;
    @BindView(R.id.tv_parent_title)
    TextView tvParentTitle;
    private MothAdapter mothAdapter;
    /**
     * Bounds passed in as millisecond strings; they limit the calendar and the year and month
     * choices, and allEndTime is compared again on confirm.
     */
    private String allStartTime;
    private String allEndTime;
    /**
     * Picked year and month as display strings; the month is 1-based and joined unpadded into the
     * date string that the pop listeners parse.
     */
    private String startYear;
    private String startMonth;
    /**
     * Chosen start and end as millisecond strings; null or empty means not chosen, which blocks
     * confirm.
     */
    private String projectStartTime;
    private String projectEndTime;
    private SelectListBottomPop yearPop;
    private SelectListBottomPop monthPop;
    private TimeTipPop timeTipPop;
    private BaseDeletePop baseTipPop;
    /**
     * Item id from the Intent, default 0; it picks the subtitle and the minimum span that isReady
     * enforces.
     */
    private int id;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparation_calendar);
        ButterKnife.bind(this);
        getParam();
        initWeek();
        initMonth();
    }

    /**
     * 获取参数
     */
    private void getParam() {
        if (getIntent() != null) {
            allStartTime = getIntent().getStringExtra("start");
            allEndTime = getIntent().getStringExtra("end");
            // The subtitle test is id < 6, so id 6 gets the one-month hint along with ids 7 to 9,
            // while id 0 shows nothing.
            id = getIntent().getIntExtra("id", 0);
            //显示提示文字
            if (id == 0) {
                tvChileTitle.setText("");
            } else if (id < 6) {
                tvChileTitle.setText("(建议备考日期为3个月)");
            } else {
                tvChileTitle.setText("(建议预留日期为1个月)");
            }
            title = getIntent().getStringExtra(Intent.EXTRA_TEXT);

            Calendar startCalendar = Calendar.getInstance();
            // start must be a decimal millis string; a missing or non-numeric value makes
            // Long.parseLong throw and the activity fails to open.
            startCalendar.setTimeInMillis(Long.parseLong(allStartTime));
            startYear = "" + startCalendar.get(Calendar.YEAR);
            //默认选中第一个月
            startCalendar.setTimeInMillis(Long.parseLong(allStartTime));
            // Calendar.MONTH is zero-based, hence the +1; March gives "3".
            startMonth = "" + (startCalendar.get(Calendar.MONTH) + 1);
            tvParentTitle.setText(title);
            tvStartYear.setText(startYear);
            tvStartMonth.setText(startMonth);
        }
    }


    /**
     * 设置星期
     */
    private void initWeek() {
        // Seven columns so the weekday header lines up with the day cells below.
        rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        rvWeek.setHasFixedSize(true);
        rvWeek.setNestedScrollingEnabled(false);
        WeekAdapter weekAdapter = new WeekAdapter(R.layout.item_calender_week, CalendarUtil.getWeekData());
        rvWeek.setAdapter(weekAdapter);


    }

    /**
     * Selected positions: parent is the index of a month in the adapter's data and child the index
     * of a day in that month's list; -1 means nothing is picked.
     */
    private int startParentPosition = -1;
    private int startChildPosition = -1;
    private int endParentPosition = -1;
    private int endChildPosition = -1;

    /**
     * 设置月份
     */
    private void initMonth() {
        rvMoth.setLayoutManager(new LinearLayoutManager(this));
        rvMoth.setHasFixedSize(true);
        // The month list runs from allStartTime to allEndTime; its indices are what the listeners
        // and markRang work with.
        mothAdapter = new MothAdapter(R.layout.item_calender_moth, CalendarUtil.getMothData(allStartTime, allEndTime));
        rvMoth.setAdapter(mothAdapter);
        //得到开始的时间
        mothAdapter.setOnStartListener(new SelectTimeListener() {
            @Override
            public void select(View view, String time, int parentPosition, int childPosition) {
                List<MonthData> data = mothAdapter.getData();
                // The tapped date string gets a midnight suffix and is parsed to millis, then
                // stored as a string to match the format of the Intent extras.
                projectStartTime = TimeUtils.stringToLong(time + " 00:00:000", TimeUtils.YYYY_MM_DD_HHMMSS) + "";
                tvStartTime.setText(time);
                startParentPosition = parentPosition;
                startChildPosition = childPosition;
                // A new start always drops the end, so a range is picked start first, end second.
                endParentPosition = -1;
                endChildPosition = -1;
                projectEndTime = null;
                tvEndTime.setText("");
                //把所有的日期显示
                for (MonthData oneData : data) {
                    oneData.setSelectedStart(true);
                    List<DayData> day = oneData.getDay();
                    for (DayData info : day) {
                        info.setMiddleDay(false);
                    }
                }

                mothAdapter.setStartTime(startParentPosition, startChildPosition);
                mothAdapter.setEndTime(endParentPosition, endChildPosition);
            }
        });
        //得到结束的时间
        mothAdapter.setOnEndListener(new SelectTimeListener() {
            @Override
            public void select(View view, String time, int parentPosition, int childPosition) {
                List<MonthData> data = mothAdapter.getData();
                //选择结束时间 不能小于开始时间提示
                if (parentPosition < startParentPosition) {
                    toast("备考结束日期不能小于开始日期");
                    return;
                }
                if (parentPosition == startParentPosition && startChildPosition > childPosition) {
                    toast("备考结束日期不能小于开始日期");
                    return;
                }

                // markRang gets the tapped position directly, before the end fields are updated;
                // with both endpoints set, it turns start-picking mode off for every month.
                markRang(data, startParentPosition, startChildPosition, parentPosition, childPosition, false);
                projectEndTime = TimeUtils.stringToLong(time + " 00:00:000", TimeUtils.YYYY_MM_DD_HHMMSS) + "";
                tvEndTime.setText(time);
                endParentPosition = parentPosition;
                endChildPosition = childPosition;
                mothAdapter.setEndTime(endParentPosition, endChildPosition);
            }
        });

    }

    //标记开始到结束时间
    private void markRang(List<MonthData> data, int startParentPosition, int startChildPosition, int parentPosition, int childPosition, boolean isSelectStart) {
        // Marks only the days strictly between the endpoints and leaves the endpoints to the
        // adapter's setStartTime and setEndTime. For example, start at month 0 day 28 and end at
        // month 1 day 2 marks month 0 days 29 onward, month 1 days 0 and 1, and every day of any
        // month in between.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelectedStart(isSelectStart);
            // If either endpoint is -1, the loop stops after clearing the first month's flag and
            // no day marks change.
            if (startParentPosition != -1 && parentPosition != -1) {
                List<DayData> day = data.get(i).getDay();
                for (int i1 = 0; i1 < day.size(); i1++) {
                    if (i != startParentPosition && i == parentPosition && i1 < childPosition) {
                        day.get(i1).setMiddleDay(true);
                    } else if (i == startParentPosition && i != parentPosition && i1 > startChildPosition) {
                        day.get(i1).setMiddleDay(true);
                    } else if (i == startParentPosition && i == parentPosition && i1 > startChildPosition && i1 < childPosition) {
                        day.get(i1).setMiddleDay(true);
                    } else if (i > startParentPosition && i < parentPosition) {
                        day.get(i1).setMiddleDay(true);
                    } else {
                        day.get(i1).setMiddleDay(false);
                    }
                }
            } else {
                break;
            }
        }


    }


    /**
     * 选择年份
     */
    private void showYearPop() {
        // The pop is created once and reused; its data and listener are set again on each open, so
        // they reflect the current bounds.
        if (yearPop == null) {
            yearPop = new SelectListBottomPop(this);
        }

        yearPop
                .setTitle("备考年份")
                .setData(CalendarUtil.getYear(allStartTime, allEndTime))
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        tvStartYear.setText(content);
                        startYear = content;
                        // Old indices no longer match once the list is rebuilt, so all four
                        // positions are reset and pushed to the adapter before the new data is
                        // set.
                        startParentPosition = -1;
                        startChildPosition = -1;
                        endParentPosition = -1;
                        endChildPosition = -1;
                        mothAdapter.setStartTime(startParentPosition, startChildPosition);
                        mothAdapter.setEndTime(endParentPosition, endChildPosition);
                        // The rebuilt list starts at day 01 of the picked year and the current
                        // month and still ends at allEndTime.
                        String start = TimeUtils.stringToLong(startYear + "-" + startMonth + "-" + "01" + " 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS) + "";
                        mothAdapter.setNewData(CalendarUtil.getMothData(start, allEndTime));
                    }
                })
                .show();
    }

    /**
     * 选择月份
     */
    private void showMonthPop() {
        if (monthPop == null) {
            monthPop = new SelectListBottomPop(this);
        }

        monthPop
                .setTitle("备考开始月份")
                .setData(CalendarUtil.getMonth(allEndTime, allStartTime, startYear))
                .setSelectListener(new OnWheelSelectListener() {
                    @Override
                    public void onSelect(String content, int position) {
                        startMonth = content;
                        tvStartMonth.setText(content);
                        startParentPosition = -1;
                        startChildPosition = -1;
                        endParentPosition = -1;
                        endChildPosition = -1;
                        mothAdapter.setStartTime(startParentPosition, startChildPosition);
                        mothAdapter.setEndTime(endParentPosition, endChildPosition);
                        Long start = TimeUtils.stringToLong(startYear + "-" + startMonth + "-" + "01" + " 00:00:00", TimeUtils.YYYY_MM_DD_HHMMSS);
                        mothAdapter.setNewData(CalendarUtil.getMothData(start + "", allEndTime));
                    }
                })
                .show();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.ll_start_year, R.id.ll_start_month, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.ll_start_year:
                showYearPop();
                break;
            case R.id.ll_start_month:
                showMonthPop();
                break;
            case R.id.tv_ok:
                // Start is checked first, so with neither time chosen only the start toast shows.
                if (TextUtils.isEmpty(projectStartTime) || TextUtils.isEmpty(projectEndTime)) {
                    if (TextUtils.isEmpty(projectStartTime)) {
                        toast("请选择备考开始时间");
                    } else if (TextUtils.isEmpty(projectEndTime)) {
                        toast("请选择备考结束时间");
                    }
                } else {
                    if (baseTipPop == null) {
                        baseTipPop = new BaseDeletePop(this);
                    }
                    // isReady shows its own toast on failure, so nothing more happens here when it
                    // returns false.
                    boolean ready = ApplicationDataUtil.isReady(projectStartTime, projectEndTime, id);
                    if (ready) {
                        //id={1,2,5} 托福、雅思、SAT
                        //判断是否存在两年的情况
                        if (id == 1 || id == 2 || id == 5) {
                            // For ids 1, 2 and 5, when TimeUtils.equationYear between the chosen
                            // end and allEndTime is 2 or more, the user must confirm through the
                            // pop's left button; otherwise the activity finishes at once.
                            if (TimeUtils.equationYear(projectEndTime, allEndTime) >= 2) {
                                baseTipPop.setTitleText(title)
                                        .setTipText("该考试成绩有限期为两年\n您确定要将备考时间时间改为\n" + tvStartTime.getText() + "至" + tvEndTime.getText())
                                        .setOnLeftListener(new BaseDeletePop.OnLeftListener() {
                                            @Override
                                            public void isLeft() {
                                                finnish();
                                            }
                                        })
                                        .show();
                            } else {
                                finnish();
                            }
                        } else {
                            //不存在需要提示
                            finnish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 结束
     */
    private void finnish() {
        // Returns the chosen times as millis strings under the same "start" and "end" keys that
        // getParam reads.
        Intent intent = new Intent();
        intent.putExtra("start", projectStartTime);
        intent.putExtra("end", projectEndTime);
        setResult(RESULT_OK, intent);
        finishWithAnim();
    }
}
