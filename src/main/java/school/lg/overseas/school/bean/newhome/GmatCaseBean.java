/*
 * Carries one entry's id, title, image, flag and score as strings, plus an int item type, each
 * with a plain getter and setter.
 */
package school.lg.overseas.school.bean.newhome;

// Gson data bean (stand-in written from its callers).
public class GmatCaseBean {
    private String id;
    private String title;
    private String image;
    private String flag;
    private String score;
    /**
     * itemType is an ordinary field here, because the class does not implement MultiItemEntity. It
     * holds only what a setter or parsed data put in, and reads 0 when neither does.
     */
    private int itemType;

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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
