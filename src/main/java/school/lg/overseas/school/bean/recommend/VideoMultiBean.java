/*
 * Groups HomeVideoBean entries under a category name, a category type and a background id; this is
 * the element type of HomeMultiBean's video list.
 */
package school.lg.overseas.school.bean.recommend;

import java.util.List;

import school.lg.overseas.school.bean.newhome.HomeVideoBean;

public class VideoMultiBean {

    private String catName;
    private List<HomeVideoBean> data;
    /**
     * Set only through the constructor or the setter; nothing here checks its value.
     */
    private int bgResId;
    private int catType;

    public int getCatType() {
        return catType;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    /**
     * The argument order is name, catType, bgResId, data, which differs from the field order; both
     * ints share a type, so swapping them still compiles.
     */
    public VideoMultiBean(String catName, int catType, int bgResId, List<HomeVideoBean> data) {
        this.catName = catName;
        this.bgResId = bgResId;
        this.data = data;
        this.catType = catType;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<HomeVideoBean> getData() {
        return data;
    }

    public void setData(List<HomeVideoBean> data) {
        this.data = data;
    }
}
