/*
 * Holds one entry's id, title, image and createTime, all strings, with plain getters and setters.
 */
package school.lg.overseas.school.bean.newhome;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class ActiveBean implements Serializable {
    /**
     * Every field is a String, so implementing Serializable is enough for an instance to pass
     * whole through Java serialization, for example in a Bundle.
     */
    private String id;
    private String title;
    private String image;
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
