/*
 * Keeps five MajorBean lists, each bound to the JSON key of its field name (shangke, gongke,
 * sheke, hotMajor, like). The getters hand back the stored list itself, so a missing key yields
 * null, and changes made through a getter's result stay in this object.
 */
package school.lg.overseas.school.bean.school;

import java.util.List;

public class SchoolMajorData {
    private List<MajorBean> shangke;
    private List<MajorBean> gongke;
    private List<MajorBean> sheke;
    private List<MajorBean> hotMajor;
    /**
     * Maps the JSON key like; no conversion is applied.
     */
    private List<MajorBean> like;

    public List<MajorBean> getHotMajor() {
        return hotMajor;
    }

    public void setHotMajor(List<MajorBean> hotMajor) {
        this.hotMajor = hotMajor;
    }

    public List<MajorBean> getShangke() {
        return shangke;
    }

    public void setShangke(List<MajorBean> shangke) {
        this.shangke = shangke;
    }

    public List<MajorBean> getGongke() {
        return gongke;
    }

    public void setGongke(List<MajorBean> gongke) {
        this.gongke = gongke;
    }

    public List<MajorBean> getLike() {
        return like;
    }

    public void setLike(List<MajorBean> like) {
        this.like = like;
    }

    public List<MajorBean> getSheke() {
        return sheke;
    }

    public void setSheke(List<MajorBean> sheke) {
        this.sheke = sheke;
    }
}
