/*
 * Holds the two item lists of a home screen, data and headline. The setters store each list as
 * given and the getters return it, with no null checks.
 */
package school.lg.overseas.school.ui.dicovery.bean;

import java.util.List;

public class AbroadHomeBean {

    private List<AbroadBean> data;
    private List<AbroadBean> headline;

    public List<AbroadBean> getData() {
        return data;
    }

    public void setData(List<AbroadBean> data) {
        this.data = data;
    }

    public List<AbroadBean> getHeadline() {
        return headline;
    }

    public void setHeadline(List<AbroadBean> headline) {
        this.headline = headline;
    }
}
