/*
 * Combines one case's detail object with the list of top image strings shown for it; both are null
 * until set, and the list may be empty.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class CaseDetailResult {
    private CaseDetailBean detail;
    private List<String> topImages;

    public CaseDetailBean getDetail() {
        return detail;
    }

    public void setDetail(CaseDetailBean detail) {
        this.detail = detail;
    }

    public List<String> getTopImages() {
        return topImages;
    }

    public void setTopImages(List<String> topImages) {
        this.topImages = topImages;
    }
}
