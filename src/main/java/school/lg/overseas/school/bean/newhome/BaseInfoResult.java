/*
 * Wraps a single AbroadBean read from the JSON key detail; getDetail returns null if that key is
 * absent.
 */
package school.lg.overseas.school.bean.newhome;

import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;

public class BaseInfoResult {

    private AbroadBean detail;

    public AbroadBean getDetail() {
        return detail;
    }

    public void setDetail(AbroadBean detail) {
        this.detail = detail;
    }


}
