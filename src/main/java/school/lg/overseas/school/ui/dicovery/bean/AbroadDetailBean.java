/*
 * Holds one detail response: the main item in data, its replies in discuss and a list of
 * recommended items in recommend. The getters and setters store and return these values as given,
 * with no null checks.
 */
package school.lg.overseas.school.ui.dicovery.bean;

import java.util.List;

public class AbroadDetailBean {

    /**
     * 回复信息
     */
    private List<AbroadReplyBean> discuss;

    /**
     * 推荐信息
     */
    private List<AbroadBean> recommend;

    private AbroadBean data;

    public List<AbroadReplyBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<AbroadReplyBean> discuss) {
        this.discuss = discuss;
    }

    public List<AbroadBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<AbroadBean> recommend) {
        this.recommend = recommend;
    }

    public AbroadBean getData() {
        return data;
    }

    public void setData(AbroadBean data) {
        this.data = data;
    }
}
