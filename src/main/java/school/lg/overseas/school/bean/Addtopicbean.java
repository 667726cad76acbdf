/*
 * Holds a response with a numeric code, a message and a topic list. The topics use
 * CommunityTopicBean.DataBeanX.DataBean as their type, so they can be handled the same way as
 * topics from that bean.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class Addtopicbean {
    private int code;
    private String message;
    /**
     * Stays null until a value is set, so read it with a null check.
     */
    private List<CommunityTopicBean.DataBeanX.DataBean> topics;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CommunityTopicBean.DataBeanX.DataBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CommunityTopicBean.DataBeanX.DataBean> topics) {
        this.topics = topics;
    }
}
