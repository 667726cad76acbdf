/*
 * Wraps a list of Fans under one field named data, nested inside FansBean.
 */
package school.lg.overseas.school.bean;

import java.util.List;

public class FansList {

    private List<Fans> data;

    public List<Fans> getData() {
        return data;
    }

    public void setData(List<Fans> data) {
        this.data = data;
    }

}
