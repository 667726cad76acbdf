/*
 * Holds the course list that arrives under the JSON key "class" as ApplyAllBean entries.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import school.lg.overseas.school.bean.apply.ApplyAllBean;

public class CourseBean {

    /**
     * Gson reads the key "class", a Java keyword, into this field.
     */
    @SerializedName("class")
    private List<ApplyAllBean> classX;

    public List<ApplyAllBean> getClassX() {
        return classX;
    }

    public void setClassX(List<ApplyAllBean> classX) {
        this.classX = classX;
    }


}
