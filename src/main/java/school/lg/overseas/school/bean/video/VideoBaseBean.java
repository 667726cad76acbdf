/*
 * Holds one named group: a name string and a list of HomeVideoBean entries, each carrying every
 * field of HomBaseBean.ClassBean.
 */
package school.lg.overseas.school.bean.video;

import java.util.List;
import school.lg.overseas.school.bean.newhome.HomeVideoBean;

// Gson data bean (stand-in written from its callers).
public class VideoBaseBean {
    private String name;
    /**
     * data stays null if unset, so check it before iterating.
     */
    private List<HomeVideoBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeVideoBean> getData() {
        return data;
    }

    public void setData(List<HomeVideoBean> data) {
        this.data = data;
    }
}
