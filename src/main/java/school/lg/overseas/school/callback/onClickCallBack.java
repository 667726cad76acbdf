/*
 * Click callback that delivers the clicked CaseBean to its listener.
 */
package school.lg.overseas.school.callback;

import school.lg.overseas.school.bean.school.CaseBean;

public interface onClickCallBack {
    void click(CaseBean clickString);
}
