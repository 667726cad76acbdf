/*
 * A school detail response: an int code, the school as one LittleData under data, and its majors
 * as ScreenLittleData entries under major.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolDetails {
    private int code;
    private LittleData data;
    /**
     * Null when the major key is missing, so check it before iterating.
     */
    private List<ScreenLittleData> major;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LittleData getData() {
        return data;
    }

    public void setData(LittleData data) {
        this.data = data;
    }

    public List<ScreenLittleData> getMajor() {
        return major;
    }

    public void setMajor(List<ScreenLittleData> major) {
        this.major = major;
    }
}
