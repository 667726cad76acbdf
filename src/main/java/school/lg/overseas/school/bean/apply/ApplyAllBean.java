/*
 * Describes one item with id, name, title, images, a phone, price, score, time and view count,
 * plus two lists of tag strings. Every field is read and written through its own getter and
 * setter, with no validation, parsing or derived values.
 */
package school.lg.overseas.school.bean.apply;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ApplyAllBean {
    private String id;
    private String name;
    private String title;
    private String image;
    /**
     * course_image is kept apart from image; nothing here falls back from one to the other when
     * one is null.
     */
    private String course_image;
    /**
     * Two separate tag lists, course_tag and tag; each is null when unset, so check before
     * iterating.
     */
    private List<String> course_tag;
    private List<String> tag;
    private String oldSchool;
    private String phone;
    /**
     * price, score, time and viewCount are Strings, so any arithmetic or ordering needs parsing
     * first; compared as text, "10" sorts before "9".
     */
    private String price;
    private String score;
    private String time;
    private String viewCount;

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

    public String getOldSchool() {
        return oldSchool;
    }

    public void setOldSchool(String oldSchool) {
        this.oldSchool = oldSchool;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
