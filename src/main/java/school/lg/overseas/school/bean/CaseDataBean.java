/*
 * Extends the case record with extra display fields. All values are kept as given except the
 * school string, which is reformatted on read.
 */
package school.lg.overseas.school.bean;

import android.text.TextUtils;

import java.util.List;

import school.lg.overseas.school.bean.school.CaseBean;

public class CaseDataBean extends CaseBean {

    private String new_score;
    private String new_apply;
    private String new_end;
    private String flag;
    private String new_zan;
    private String new_school_logo;
    private String new_user_img;
    private String new_old_major;
    private String collect;
    private String comment;
    /**
     * Stored as an int, so it reads 0 until set.
     */
    private int isCollect;
    private String schools;

    /**
     * Returns "" for null or empty input. Otherwise every & becomes /, so "A&B" reads as "A/B";
     * the stored field keeps the & form.
     */
    public String getSchools() {
        return TextUtils.isEmpty(schools)?"":schools.replace("&","/");
    }

    public void setSchools(String schools) {
        // Stores the raw value. The & to / conversion happens only in getSchools.
        this.schools = schools;
    }

    /**
     * The getter and setter pass this list reference through without copying, so edits to the
     * returned list change this object.
     */
    private List<String> smallPhoto;

    public List<String> getSmallPhoto() {
        return smallPhoto;
    }

    public void setSmallPhoto(List<String> smallPhoto) {
        this.smallPhoto = smallPhoto;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getNew_score() {
        return new_score;
    }

    public void setNew_score(String new_score) {
        this.new_score = new_score;
    }

    public String getNew_apply() {
        return new_apply;
    }

    public void setNew_apply(String new_apply) {
        this.new_apply = new_apply;
    }

    public String getNew_end() {
        return new_end;
    }

    public void setNew_end(String new_end) {
        this.new_end = new_end;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getNew_zan() {
        return new_zan;
    }

    public void setNew_zan(String new_zan) {
        this.new_zan = new_zan;
    }

    public String getNew_school_logo() {
        return new_school_logo;
    }

    public void setNew_school_logo(String new_school_logo) {
        this.new_school_logo = new_school_logo;
    }

    public String getNew_user_img() {
        return new_user_img;
    }

    public void setNew_user_img(String new_user_img) {
        this.new_user_img = new_user_img;
    }

    public String getNew_old_major() {
        return new_old_major;
    }

    public void setNew_old_major(String new_old_major) {
        this.new_old_major = new_old_major;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
