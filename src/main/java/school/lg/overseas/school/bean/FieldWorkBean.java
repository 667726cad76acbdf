/*
 * Pairs a section name with its list of practice entries, each a HomBaseBean.PracticeBean; the
 * list is null until set and may be empty.
 */
package school.lg.overseas.school.bean;

import java.util.List;
import school.lg.overseas.school.bean.recommend.HomBaseBean;

// Gson data bean (stand-in written from its callers).
public class FieldWorkBean {
    private String name;
    private List<HomBaseBean.PracticeBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomBaseBean.PracticeBean> getData() {
        return data;
    }

    public void setData(List<HomBaseBean.PracticeBean> data) {
        this.data = data;
    }
}
