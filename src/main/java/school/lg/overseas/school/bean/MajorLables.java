/*
 * Groups a list of MajorLable categories with one MajorDatas payload, under the JSON keys category
 * and data.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class MajorLables {
    /**
     * Null, not an empty list, when the category key is absent.
     */
    private List<MajorLable> category;
    private MajorDatas data;

    public List<MajorLable> getCategory() {
        return category;
    }

    public void setCategory(List<MajorLable> category) {
        this.category = category;
    }

    public MajorDatas getData() {
        return data;
    }

    public void setData(MajorDatas data) {
        this.data = data;
    }
}
