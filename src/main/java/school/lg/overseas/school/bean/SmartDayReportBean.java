/*
 * One report entry with a title, a description and an int isHot flag.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class SmartDayReportBean {
    private String title;
    private String description;
    /**
     * An int rather than a boolean, which reads 0 when the key is missing.
     */
    private int isHot;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
