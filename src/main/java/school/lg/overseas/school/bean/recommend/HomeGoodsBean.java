/*
 * Holds one item's id, title and image strings with plain getters and setters. The fields match
 * ActiveBean's id, title and image, but this class is not Serializable.
 */
package school.lg.overseas.school.bean.recommend;

// Gson data bean (stand-in written from its callers).
public class HomeGoodsBean {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
