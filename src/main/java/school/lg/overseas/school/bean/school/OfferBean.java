/*
 * Models one offer record parsed by Gson. Every field maps to a JSON key, either by its own name
 * or, for the X-suffixed fields, through an explicit SerializedName that gives the plain key. Five
 * getters (busRoutes, abroadSchoolX, job, major, new_end) turn null or empty into "", while the
 * rest return the raw value, which may be null. The class is declared Serializable, so every field
 * value must also be serializable when an instance is written.
 */
package school.lg.overseas.school.bean.school;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferBean implements Serializable {

    private String id;
    /**
     * Each SerializedName here names the JSON key, so the X suffix exists only on the Java side;
     * renaming these fields does not change parsing.
     */
    @SerializedName("pid")
    private String pidX;
    @SerializedName("catId")
    private String catIdX;
    @SerializedName("name")
    private String nameX;
    @SerializedName("title")
    private String titleX;
    @SerializedName("image")
    private String imageX;
    @SerializedName("createTime")
    private String createTimeX;
    @SerializedName("sort")
    private String sortX;
    @SerializedName("userId")
    private String userIdX;
    @SerializedName("catName")
    private String catNameX;
    /**
     * Declared as Object so Gson accepts whatever JSON type arrives; callers must check the
     * runtime type before using it, since a JSON number becomes a Double.
     */
    @SerializedName("viewCount")
    private Object viewCountX;
    private String schoolImage;
    private String starPersonality;
    private String metroRoutes;
    private String busRoutes;
    @SerializedName("abroadSchool")
    private String abroadSchoolX;
    /**
     * Fields without an annotation use their own names as JSON keys, including new_end with its
     * underscore.
     */
    private String hot;
    private String recommend;
    private String luos;
    private String job;
    private String major;
    private String description;
    private String new_end;

    public String getPidX() {
        return pidX;
    }

    public void setPidX(String pidX) {
        this.pidX = pidX;
    }

    public String getCatIdX() {
        return catIdX;
    }

    public void setCatIdX(String catIdX) {
        this.catIdX = catIdX;
    }

    public String getNameX() {
        return nameX;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public String getTitleX() {
        return titleX;
    }

    public void setTitleX(String titleX) {
        this.titleX = titleX;
    }

    public String getImageX() {
        return imageX;
    }

    public void setImageX(String imageX) {
        this.imageX = imageX;
    }

    public String getCreateTimeX() {
        return createTimeX;
    }

    public void setCreateTimeX(String createTimeX) {
        this.createTimeX = createTimeX;
    }

    public String getSortX() {
        return sortX;
    }

    public void setSortX(String sortX) {
        this.sortX = sortX;
    }

    public String getUserIdX() {
        return userIdX;
    }

    public void setUserIdX(String userIdX) {
        this.userIdX = userIdX;
    }

    public String getCatNameX() {
        return catNameX;
    }

    public void setCatNameX(String catNameX) {
        this.catNameX = catNameX;
    }

    public String getStarPersonality() {
        return starPersonality;
    }

    public void setStarPersonality(String starPersonality) {
        this.starPersonality = starPersonality;
    }

    public String getMetroRoutes() {
        return metroRoutes;
    }

    public void setMetroRoutes(String metroRoutes) {
        this.metroRoutes = metroRoutes;
    }

    /**
     * Returns "" for both null and an empty value, so callers can bind the text without a null
     * check; for example, a missing key gives "", not null.
     */
    public String getBusRoutes() {
        return TextUtils.isEmpty(busRoutes) ? "" : busRoutes;
    }

    public void setBusRoutes(String busRoutes) {
        this.busRoutes = busRoutes;
    }

    public String getAbroadSchoolX() {
        return TextUtils.isEmpty(abroadSchoolX) ? "" : abroadSchoolX;
    }

    public void setAbroadSchoolX(String abroadSchoolX) {
        this.abroadSchoolX = abroadSchoolX;
    }

    /**
     * Returns the raw value with no empty fallback, so the result may be null.
     */
    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getLuos() {
        return luos;
    }

    public void setLuos(String luos) {
        this.luos = luos;
    }

    public String getJob() {
        return TextUtils.isEmpty(job) ? "" : job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Returns the raw value; unlike getJob and getMajor, the result may be null.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getViewCountX() {
        return viewCountX;
    }

    public void setViewCountX(Object viewCountX) {
        this.viewCountX = viewCountX;
    }

    /**
     * Follows the same null-to-empty rule as getBusRoutes; the setter stores null unchanged and
     * the getter hides it.
     */
    public String getMajor() {
        return TextUtils.isEmpty(major) ? "" : major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    /**
     * Also falls back to ""; the getter name keeps the underscore so that it matches the field.
     */
    public String getNew_end() {
        return TextUtils.isEmpty(new_end) ? "" : new_end;
    }

    public void setNew_end(String new_end) {
        this.new_end = new_end;
    }
}
