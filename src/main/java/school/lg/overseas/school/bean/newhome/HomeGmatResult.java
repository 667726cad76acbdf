/*
 * Keeps two GmatCaseBean lists, read from the JSON keys info and case.
 */
package school.lg.overseas.school.bean.newhome;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeGmatResult {

    private List<GmatCaseBean> info;
    /**
     * The key case is a Java keyword, so Gson maps it onto the field caseX instead.
     */
    @SerializedName("case")
    private List<GmatCaseBean> caseX;

    public List<GmatCaseBean> getInfo() {
        return info;
    }

    public void setInfo(List<GmatCaseBean> info) {
        this.info = info;
    }

    public List<GmatCaseBean> getCaseX() {
        return caseX;
    }

    public void setCaseX(List<GmatCaseBean> caseX) {
        this.caseX = caseX;
    }

}
