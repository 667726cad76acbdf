/*
 * Holds one day as a day string, a long timStamp and an int type, each with a plain getter and
 * setter.
 */
package school.lg.overseas.school.bean.time;

// Gson data bean (stand-in written from its callers).
public class TimeBean {
    private String day;
    /**
     * timStamp is a long, so values beyond the int range fit without overflow.
     */
    private long timStamp;
    private int type;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public long getTimStamp() {
        return timStamp;
    }

    public void setTimStamp(long timStamp) {
        this.timStamp = timStamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
