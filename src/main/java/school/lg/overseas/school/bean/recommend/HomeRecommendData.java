/*
 * Holds one mixed entry: an int type alongside many optional string fields. These include several
 * naming and picture fields (name, title, image, coverImage, pic), two school fields, a view count
 * and a list of small photo strings. Only the fields that are set carry values and the rest stay
 * null, so readers must check each one before use. Plain getters and setters, no logic.
 */
package school.lg.overseas.school.bean.recommend;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class HomeRecommendData {
    private String id;
    /**
     * type is an int, so an entry without one reads as 0, not null, and cannot be told apart from
     * a real type 0.
     */
    private int type;
    private String catId;
    private String name;
    private String title;
    private String image;
    private String coverImage;
    private String pic;
    private String abroadSchool;
    private String oldSchool;
    private String viewCount;
    /**
     * smallPhoto stays null when absent, which is not the same as an empty list. Check for both
     * before reading index 0.
     */
    private List<String> smallPhoto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public List<String> getSmallPhoto() {
        return smallPhoto;
    }

    public void setSmallPhoto(List<String> smallPhoto) {
        this.smallPhoto = smallPhoto;
    }
}
