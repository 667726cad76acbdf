/*
 * Marks one day with a day String and two booleans, restDay and middleDay.
 */
package school.lg.overseas.school.bean.apply;

// Gson data bean (stand-in written from its callers).
public class DayData {
    private String day;
    private boolean restDay;
    private boolean middleDay;

    public DayData() {
    }

    /**
     * Sets day and restDay only, so middleDay stays false until setMiddleDay runs; the empty
     * constructor leaves day null and both flags false.
     */
    public DayData(String day, boolean restDay) {
        this.day = day;
        this.restDay = restDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isRestDay() {
        return restDay;
    }

    public void setRestDay(boolean restDay) {
        this.restDay = restDay;
    }

    public boolean isMiddleDay() {
        return middleDay;
    }

    public void setMiddleDay(boolean middleDay) {
        this.middleDay = middleDay;
    }
}
