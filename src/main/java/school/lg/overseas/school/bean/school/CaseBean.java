/*
 * Holds one record as eleven string fields, including pid, score, the two school names, landmark
 * and hot, each with a plain getter and setter. SchoolDetailBean uses this same type for both its
 * relateArticle and relateCases lists.
 */
package school.lg.overseas.school.bean.school;

// Gson data bean (stand-in written from its callers).
public class CaseBean {
    private String id;
    private String pid;
    /**
     * Both name and title exist. Nothing here ties one to the other, so each holds only what was
     * set on it and may be null while the other is filled.
     */
    private String name;
    private String title;
    private String image;
    private String major;
    /**
     * score and hot are strings, so comparing, ranking or filtering by them needs parsing first,
     * and empty or non-numeric text must be handled then.
     */
    private String score;
    private String abroadSchool;
    private String oldSchool;
    private String landmark;
    private String hot;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAbroadSchool() {
        return abroadSchool;
    }

    public void setAbroadSchool(String abroadSchool) {
        this.abroadSchool = abroadSchool;
    }

    public String getOldSchool() {
        return oldSchool;
    }

    public void setOldSchool(String oldSchool) {
        this.oldSchool = oldSchool;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}
