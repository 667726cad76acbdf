/*
 * Holds the details of one course: id, name, category name, two images, two tag lists, price,
 * phone, score, view count, a flag, a synopsis and two description texts. Each field has only a
 * plain getter and setter, and the class is Serializable so a whole instance can go through Java
 * serialization.
 */
package school.lg.overseas.school.bean.apply;

import java.io.Serializable;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ServiceCourseDetailBean implements Serializable {
    private String id;
    private String name;
    private String catName;
    private String image;
    private String course_image;
    /**
     * Declared as List, which is not Serializable itself, so serializing an instance succeeds only
     * if the stored lists are of a serializable class such as ArrayList; otherwise writeObject
     * throws NotSerializableException.
     */
    private List<String> course_tag;
    private List<String> tag;
    /**
     * price, score and viewCount are Strings, so a caller must parse them before doing sums or
     * sorting by value.
     */
    private String price;
    private String phone;
    private String score;
    private String viewCount;
    /**
     * flag is a String, so tests on it must use equals; == compares references and can miss an
     * equal value.
     */
    private String flag;
    private String synopsis;
    /**
     * description and course_description2 are kept apart; neither is derived from the other.
     */
    private String description;
    private String course_description2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCourse_image() {
        return course_image;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public List<String> getCourse_tag() {
        return course_tag;
    }

    public void setCourse_tag(List<String> course_tag) {
        this.course_tag = course_tag;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCourse_description2() {
        return course_description2;
    }

    public void setCourse_description2(String course_description2) {
        this.course_description2 = course_description2;
    }
}
