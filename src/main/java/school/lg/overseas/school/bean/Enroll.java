/*
 * Holds one enrollment record as strings. Only id has a setter; school, major, percent and
 * createTime can be filled only by deserialization or reflection, since no code in the class
 * writes them.
 */
package school.lg.overseas.school.bean;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class Enroll implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String school;
    private String major;
    private String percent;
    private String createTime;

    public String getSchool() {
        return school;
    }

    public String getMajor() {
        return major;
    }

    public String getPercent() {
        return percent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
