/*
 * Keeps one month label, its DayData list and a selection flag; the getters return the stored
 * references unchanged.
 */
package school.lg.overseas.school.bean.apply;

import java.util.List;

public class MonthData {
    private String month;
    private List<DayData> day;
    /**
     * Defaults to false; Gson reads it from the key isSelectedStart when that key is present.
     */
    private boolean isSelectedStart;

    public boolean isSelectedStart() {
        return isSelectedStart;
    }

    public void setSelectedStart(boolean selectedStart) {
        isSelectedStart = selectedStart;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<DayData> getDay() {
        return day;
    }

    public void setDay(List<DayData> day) {
        this.day = day;
    }

}
