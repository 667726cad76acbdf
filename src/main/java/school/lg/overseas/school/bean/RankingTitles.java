/*
 * Gson bean for a ranking title response with two lists: classes holds Apply entries, and classX
 * holds SchoolRankBean entries.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import school.lg.overseas.school.bean.school.SchoolRankBean;

public class RankingTitles {

    private List<Apply> classes;
    /**
     * "class" is a Java keyword, so this annotation maps the JSON key "class" onto the field
     * classX.
     */
    @SerializedName("class")
    private List<SchoolRankBean> classX;

    public List<Apply> getClasses() {
        return classes;
    }

    public void setClasses(List<Apply> classes) {
        this.classes = classes;
    }

    public List<SchoolRankBean> getClassX() {
        return classX;
    }

    public void setClassX(List<SchoolRankBean> classX) {
        this.classX = classX;
    }
}
