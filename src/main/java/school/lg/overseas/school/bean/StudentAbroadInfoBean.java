/*
 * Collects three study-abroad answers as strings and reports through isReady whether all three are
 * filled.
 */
package school.lg.overseas.school.bean;

import android.text.TextUtils;

/**
 * 留学信息
 */
public class StudentAbroadInfoBean {
    //留学学段
    private String degree;
    //留学时间
    private String smartTime;
    //联系方式
    private String contact;
    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSmartTime() {
        return smartTime;
    }

    public void setSmartTime(String smartTime) {
        this.smartTime = smartTime;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }


    /**
     * True only when contact, smartTime and degree are all non-empty. TextUtils.isEmpty treats
     * null and "" alike, so a lone space still counts as filled.
     */
    public boolean isReady(){
        return !TextUtils.isEmpty(contact)&&!TextUtils.isEmpty(smartTime)&&!TextUtils.isEmpty(degree);
    }
}
