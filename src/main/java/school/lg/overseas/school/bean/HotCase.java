/*
 * Groups three case lists, caseX, hot and score, each typed with this package's CaseBean subclass
 * rather than school.CaseBean, so only that subclass can be stored in them.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class HotCase {
    /**
     * case is a Java keyword, so the field is named caseX and Gson reads it from the JSON key
     * case.
     */
    @SerializedName("case")
    private List<CaseBean> caseX;
    private List<CaseBean> hot;
    private List<CaseBean> score;

    public List<CaseBean> getCaseX() {
        return caseX;
    }

    public void setCaseX(List<CaseBean> caseX) {
        this.caseX = caseX;
    }

    public List<CaseBean> getHot() {
        return hot;
    }

    public void setHot(List<CaseBean> hot) {
        this.hot = hot;
    }

    public List<CaseBean> getScore() {
        return score;
    }

    public void setScore(List<CaseBean> score) {
        this.score = score;
    }
}
