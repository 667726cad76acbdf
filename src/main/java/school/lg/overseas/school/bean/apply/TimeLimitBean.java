/*
 * Pairs an int id with an int day; the two-argument constructor sets both, and the empty one
 * leaves both at 0.
 */
package school.lg.overseas.school.bean.apply;

// Gson data bean (stand-in written from its callers).
public class TimeLimitBean {
    private int id;
    private int day;

    public TimeLimitBean() {
    }

    public TimeLimitBean(int id, int day) {
        this.id = id;
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
