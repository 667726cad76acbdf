/*
 * A type label paired with a check flag that starts false; setCheck changes that selection state.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class ReportErrorBean {
    private String type;
    private boolean check;

    public ReportErrorBean() {
    }

    /**
     * Sets only the label; check keeps its false default.
     */
    public ReportErrorBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
