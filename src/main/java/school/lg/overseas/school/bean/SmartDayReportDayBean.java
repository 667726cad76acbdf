/*
 * A calendar cell: year, month, day and weekDay as ints, plus the isEmpty and isCanClick flags.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class SmartDayReportDayBean {
    private int year;
    private int month;
    private int day;
    private int weekDay;
    /**
     * Gson matches the field name isEmpty, while Java code uses isEmpty() and setEmpty(). Both
     * flags start false until they are set.
     */
    private boolean isEmpty;
    private boolean isCanClick;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Stored exactly as given; nothing here fixes whether months count from 0 or 1.
     */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public boolean isCanClick() {
        return isCanClick;
    }

    public void setCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }
}
