/*
 * Pairs a SchoolDetailBean with a WeChatBean.
 */
package school.lg.overseas.school.bean.school;

public class SchoolResultBean {
    private SchoolDetailBean data;
    private WeChatBean wechat;

    public SchoolDetailBean getData() {
        return data;
    }

    public void setData(SchoolDetailBean data) {
        this.data = data;
    }

    public WeChatBean getWechat() {
        return wechat;
    }

    public void setWechat(WeChatBean wechat) {
        this.wechat = wechat;
    }

    /**
     * The only constructor requires both values; either may be null, since nothing here checks
     * them, and the setters can replace them later.
     */
    public SchoolResultBean(SchoolDetailBean data, WeChatBean wechat) {
        this.data = data;
        this.wechat = wechat;
    }
}
