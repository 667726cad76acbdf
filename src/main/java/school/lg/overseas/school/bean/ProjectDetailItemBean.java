/*
 * A key/value pair of strings. The two-argument constructor builds it directly; the no-argument
 * one leaves it empty for the setters to fill.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class ProjectDetailItemBean {
    private String key;
    private String value;

    /**
     * Leaves both key and value null until the setters run.
     */
    public ProjectDetailItemBean() {
    }

    public ProjectDetailItemBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
