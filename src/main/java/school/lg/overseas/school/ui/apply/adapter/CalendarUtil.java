/*
 * Builds the data behind a date-range picker from millisecond timestamps passed as strings, read
 * in the device's default time zone. getYear and getMonth list the years, and the months of one
 * chosen year, that fall inside a range. getMothData builds the day grid for each month. Each grid
 * is padded so that day 1 lands in the right column of a seven-column, Sunday-first layout, which
 * matches the headers from getWeekData. Every month label and day string is built without zero
 * padding.
 */
package school.lg.overseas.school.ui.apply.adapter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import school.lg.overseas.school.bean.apply.DayData;
import school.lg.overseas.school.bean.apply.MonthData;
import school.lg.overseas.school.utils.TimeUtils;

public class CalendarUtil {
    /**
     * Lists every calendar year from the start year to the end year, inclusive. For example, a
     * start in 2020 and an end in 2022 gives "2020", "2021" and "2022". The list is empty if the
     * end falls in an earlier year than the start.
     */
    public static List<String> getYear(String startTime, String endTime) {

        Calendar mycal = Calendar.getInstance();

        mycal.setTimeInMillis(Long.parseLong(startTime));
        int startYear = mycal.get(Calendar.YEAR);
        mycal.setTimeInMillis(Long.parseLong(endTime));
        int endYear = mycal.get(Calendar.YEAR);

        List<String> list = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            list.add(String.valueOf(i));

        }

        return list;
    }

    /**
     * Months on offer for the year in selectTime, bounded by startTime and allEndTime. With a
     * start in March 2021 and an end in June 2022, "2021" gives 3..12, "2023" gives 2..12 and
     * "2022" gives 1..6. Any year outside the range gives an empty list.
     */
    public static List<String> getMonth(String allEndTime, String startTime, String selectTime) {

        Calendar mycal = Calendar.getInstance();
        mycal.setTimeInMillis(Long.parseLong(allEndTime));
        int allEndYear = mycal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 turns it into the 1..12 numbering used in the
        // returned strings.
        int allEndMonth = mycal.get(Calendar.MONTH) + 1;


        mycal.setTimeInMillis(Long.parseLong(startTime));
        int startYear = mycal.get(Calendar.YEAR);
        int startMonth = mycal.get(Calendar.MONTH) + 1;
        int selectYear = Integer.parseInt(selectTime);


        List<String> list = new ArrayList<>();
        if (selectYear == startYear) {
            // When the range both starts and ends in the selected year, the loop stops at the end
            // month instead of December.
            for (int i = startMonth; i <= (selectYear == allEndYear ? allEndMonth : 12); i++) {
                list.add(String.valueOf(i));
            }
        } else if (selectYear > startYear && selectYear < allEndYear) {
            for (int i = 1; i <= 12; i++) {
                list.add(String.valueOf(i));
            }
        } else if (selectYear == allEndYear) {
            for (int i = 1; i <= allEndMonth; i++) {
                list.add(String.valueOf(i));
            }
        }

        return list;
    }

    /**
     * Seven single-character column headers, starting with Sunday, in the same column order as the
     * padding built in getMothData.
     */
    public static List<String> getWeekData() {
        List<String> list = new ArrayList<>();
        list.add("日");
        list.add("一");
        list.add("二");
        list.add("三");
        list.add("四");
        list.add("五");
        list.add("六");
        return list;

    }

    /**
     * Produces one MonthData for each month from the start month on, and only within the start
     * year. The run stops at December unless endTime is non-empty and falls in the same year, in
     * which case it stops at that month.
     */
    public static List<MonthData> getMothData(String startTime, String endTime) {

        List<MonthData> list = new ArrayList<>();
        Calendar mycal = Calendar.getInstance();

        mycal.setTimeInMillis(Long.parseLong(startTime));
        int startYear = mycal.get(Calendar.YEAR);
        int startMonth = mycal.get(Calendar.MONTH) + 1;

        int endMonth = 12;
        if (!TextUtils.isEmpty(endTime)) {
            mycal.setTimeInMillis(Long.parseLong(endTime));
            int endYear = mycal.get(Calendar.YEAR);
            if (startYear == endYear) {
                endMonth = mycal.get(Calendar.MONTH) + 1;
            }
        }


        for (int m = startMonth; m <= endMonth; m++) {
            MonthData monthData = new MonthData();
            List<DayData> days = new ArrayList<>();
            // The label reads year-month without zero padding, for example "2021-3". MothAdapter
            // later appends "-day" to it to form the selected date.
            monthData.setMonth(startYear + "-" + m);
            mycal.setTime(TimeUtils.stringToDate(startYear + "-" + m + "-1 00:00:00","yyyy-MM-dd HH:mm:ss"));

            int weekDay = mycal.get(Calendar.DAY_OF_WEEK);
            // Adds one blank, non-rest cell for each column before the first day, counted from
            // Sunday. Monday gets one blank and Saturday gets six, so a month starting on
            // Wednesday opens with three blanks.
            switch (weekDay) {
                case Calendar.MONDAY:
                    days.add(new DayData("", false));
                    break;
                case Calendar.TUESDAY:
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    break;
                case Calendar.WEDNESDAY:
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    break;
                case Calendar.THURSDAY:
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    break;
                case Calendar.FRIDAY:
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    break;
                case Calendar.SATURDAY:
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    days.add(new DayData("", false));
                    break;
                case Calendar.SUNDAY:
                    break;
            }

            // m is 1-based, but Calendar reads it as 0-based, so it names the following month. Day
            // 0 then rolls back to the last day of month m. For February 2024, set(2024, 2, 0)
            // resolves to February 29, so dayNum is 29.
            mycal.set(startYear, m, 0);  //当前日期 的月份表示 而 0 是上月的最后一天
            int dayNum = mycal.get(Calendar.DATE);
            for (int i = 1; i <= dayNum; i++) {
                mycal.setTime(TimeUtils.stringToDate(startYear + "-" + m + "-" + i + " 00:00:00","yyyy-MM-dd HH:mm:ss"));
                // A day is flagged as a rest day when it falls on Saturday or Sunday.
                days.add(new DayData(String.valueOf(i), mycal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                        || mycal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY));
            }
            monthData.setDay(days);
            list.add(monthData);
        }


        return list;
    }
}
