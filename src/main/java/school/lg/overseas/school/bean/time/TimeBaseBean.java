/*
 * Groups a list of TimeBean days under a year string and a month string.
 */
package school.lg.overseas.school.bean.time;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class TimeBaseBean {
    /**
     * The fields keep their m prefix, so the accessors are getMYear and getMMonth, and any
     * field-name mapping uses mYear and mMonth as keys.
     */
    private String mYear;
    private String mMonth;
    private List<TimeBean> timeList;

    public String getMYear() {
        return mYear;
    }

    public void setMYear(String mYear) {
        this.mYear = mYear;
    }

    public String getMMonth() {
        return mMonth;
    }

    public void setMMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public List<TimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TimeBean> timeList) {
        this.timeList = timeList;
    }
}
