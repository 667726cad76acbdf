/*
 * Represents one case comment and, through son, its replies, which are CaseCommentBean objects
 * themselves, so a thread forms a tree of any depth. The counters fine and goods are ints and read
 * as 0 when not set; every other field is a String or list and reads as null.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class CaseCommentBean {
    private String id;
    private String content;
    private String createTime;
    private int fine;
    private int goods;
    private String replyUserName;
    /**
     * Replies use this same type, so code that walks a thread must recurse or loop over son at
     * each level and treat null as no replies.
     */
    private List<CaseCommentBean> son;
    private String uName;
    private String userImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getFine() {
        return fine;
    }

    public void setFine(int fine) {
        this.fine = fine;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public List<CaseCommentBean> getSon() {
        return son;
    }

    public void setSon(List<CaseCommentBean> son) {
        this.son = son;
    }

    public String getUName() {
        return uName;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
