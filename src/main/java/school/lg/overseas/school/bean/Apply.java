/*
 * Pairs a group name with its child entries, each an ApplyChildData holding an id and a name; data
 * is null until set.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class Apply {
    private String name;
    private List<ApplyChildData> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ApplyChildData> getData() {
        return data;
    }

    public void setData(List<ApplyChildData> data) {
        this.data = data;
    }
}
