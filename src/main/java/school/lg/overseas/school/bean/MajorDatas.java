/*
 * Wraps a list of MajorData under a single field named data.
 */
package school.lg.overseas.school.bean;

import java.util.List;

public class MajorDatas {

    private List<MajorData> data;

    public List<MajorData> getData() {
        return data;
    }

    public void setData(List<MajorData> data) {
        this.data = data;
    }

}
