/*
 * Bundles a major's data with its SchoolDetailBean, a list of RelateSchoolBean and an int code,
 * each bound to the JSON key of the same name.
 */
package school.lg.overseas.school.bean.school;

import java.util.List;

public class MajorDetailBean {

    private SchoolDetailBean school;
    private MajorBean data;
    /**
     * Defaults to 0 when the key is absent, so a code of 0 cannot be told apart from a missing
     * code.
     */
    private int code;
    private List<RelateSchoolBean> relateSchool;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SchoolDetailBean getSchool() {
        return school;
    }

    public void setSchool(SchoolDetailBean school) {
        this.school = school;
    }

    public MajorBean getData() {
        return data;
    }

    public void setData(MajorBean data) {
        this.data = data;
    }

    public List<RelateSchoolBean> getRelateSchool() {
        return relateSchool;
    }

    public void setRelateSchool(List<RelateSchoolBean> relateSchool) {
        this.relateSchool = relateSchool;
    }


}
