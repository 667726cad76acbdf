package school.lg.overseas.school.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import school.lg.overseas.school.bean.time.TimeBaseBean;
import school.lg.overseas.school.bean.time.TimeBean;

/**
 * Month grids for the plan calendar and month lengths.
 */
public class CalenderUtil {

    /**
     * The twelve months of a year. Each month's day list starts with one blank cell (type -1)
     * per weekday before the 1st, Sunday first, so day cells fall in a 7-column grid; a day's
     * timStamp is its local midnight in seconds.
     */
    public static List<TimeBaseBean> getAllDataFromYear(int year) {
        List<TimeBaseBean> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int month = 1; month <= 12; month++) {
            c.clear();
            c.set(year, month - 1, 1);
            List<TimeBean> days = new ArrayList<>();
            for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                TimeBean blank = new TimeBean();
                blank.setType(-1);
                blank.setDay("");
                days.add(blank);
            }
            int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int day = 1; day <= last; day++) {
                c.set(Calendar.DAY_OF_MONTH, day);
                TimeBean bean = new TimeBean();
                bean.setDay(String.valueOf(day));
                bean.setTimStamp(c.getTimeInMillis() / 1000);
                days.add(bean);
            }
            TimeBaseBean bean = new TimeBaseBean();
            bean.setMYear(String.valueOf(year));
            bean.setMMonth(month < 10 ? "0" + month : String.valueOf(month));
            bean.setTimeList(days);
            months.add(bean);
        }
        return months;
    }

    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days of the month (1 to 12) in that year.
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
