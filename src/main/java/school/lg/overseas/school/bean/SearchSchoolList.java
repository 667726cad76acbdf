/*
 * A search response with an int code and a data list of SearchSchoolBean results.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SearchSchoolList {
    /**
     * A primitive, so a missing code reads as 0.
     */
    private int code;
    private List<SearchSchoolBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SearchSchoolBean> getData() {
        return data;
    }

    public void setData(List<SearchSchoolBean> data) {
        this.data = data;
    }
}
