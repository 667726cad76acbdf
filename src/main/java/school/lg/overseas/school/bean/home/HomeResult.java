/*
 * Wraps a list of DataBean entries, each an id and name pair; getData returns the stored list
 * itself, or null if none was set.
 */
package school.lg.overseas.school.bean.home;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class HomeResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built and used without an enclosing HomeResult instance.
     */
    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
