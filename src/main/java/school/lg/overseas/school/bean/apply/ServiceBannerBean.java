/*
 * Holds one banner's title, subtitle and content text plus two int ids, imgResId and bgResId, each
 * with a plain getter and setter.
 */
package school.lg.overseas.school.bean.apply;

// Gson data bean (stand-in written from its callers).
public class ServiceBannerBean {
    private String title;
    private String subTitle;
    private String content;
    /**
     * Both ids default to 0 when never set; nothing here checks that either id refers to anything.
     */
    private int imgResId;
    private int bgResId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }
}
