/*
 * Describes one icon entry by a title plus either an image url or an int icon id.
 */
package school.lg.overseas.school.bean.home.center;

// Gson data bean (stand-in written from its callers).
public class IconBean {
    private String title;
    private String imgUrl;
    private int iconId;

    public IconBean() {
    }

    /**
     * Leaves imgUrl null; the empty constructor also leaves title null and iconId at 0.
     */
    public IconBean(String title, int iconId) {
        this.title = title;
        this.iconId = iconId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
