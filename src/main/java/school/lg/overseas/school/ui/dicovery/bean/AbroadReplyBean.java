/*
 * Bean for a comment or a reply. It is Serializable, and every field is an int, a String or a List
 * of this same class, so it serializes whenever those lists are serializable ones such as
 * ArrayList. Because the lists nest the same type, trees of any depth fit; AbroadCommentAdapter
 * shows one level, from sonData.
 */
package school.lg.overseas.school.ui.dicovery.bean;

import java.io.Serializable;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class AbroadReplyBean implements Serializable {
    /**
     * A primitive int, so it reads 0 when absent from the data.
     */
    private int code;
    private String id;
    private String uid;
    private String contentId;
    private String nickname;
    /**
     * A relative path that the adapter appends to a fixed host for the avatar.
     */
    private String image;
    private String content;
    /**
     * Shown in preference to content; content is used only when this is null or empty.
     */
    private String comment;
    private String createTime;
    /**
     * The like count as text, shown as it is.
     */
    private String fane;
    /**
     * Only the value "1" marks the row as liked in the adapter.
     */
    private String liked;
    /**
     * Replies under this comment; null or empty hides the reply area.
     */
    private List<AbroadReplyBean> sonData;
    private List<AbroadReplyBean> discuss;
    private List<AbroadReplyBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFane() {
        return fane;
    }

    public void setFane(String fane) {
        this.fane = fane;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public List<AbroadReplyBean> getSonData() {
        return sonData;
    }

    public void setSonData(List<AbroadReplyBean> sonData) {
        this.sonData = sonData;
    }

    public List<AbroadReplyBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<AbroadReplyBean> discuss) {
        this.discuss = discuss;
    }

    public List<AbroadReplyBean> getData() {
        return data;
    }

    public void setData(List<AbroadReplyBean> data) {
        this.data = data;
    }
}
