/*
 * Bean for an article record with one field and a getter and setter per property. Every scalar
 * value, counts and times included, is a String. The author is a nested EditUserBean that carries
 * only a nickname.
 */
package school.lg.overseas.school.ui.dicovery.bean;

// Gson data bean (stand-in written from its callers).
public class AbroadBean {
    private String id;
    private String pid;
    /**
     * Shown in place of the title when the title is null or empty.
     */
    private String name;
    private String title;
    /**
     * A path relative to the host; the adapter prepends the host before loading.
     */
    private String image;
    private String catName;
    private String description;
    private String content;
    /**
     * Shown as received, without parsing.
     */
    private String createTime;
    /**
     * A count kept as text, so any arithmetic needs parsing first.
     */
    private String viewCount;
    private String listeningFile;
    /**
     * Null when the data has no such object, so check it before reading the nickname.
     */
    private EditUserBean editUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getListeningFile() {
        return listeningFile;
    }

    public void setListeningFile(String listeningFile) {
        this.listeningFile = listeningFile;
    }

    public EditUserBean getEditUser() {
        return editUser;
    }

    public void setEditUser(EditUserBean editUser) {
        this.editUser = editUser;
    }

    /**
     * Nested author record; its only field is the nickname.
     */
    public static class EditUserBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
