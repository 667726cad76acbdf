/*
 * Holds one message record as seven string fields with plain getters and setters. It implements
 * MultiItemEntity, so a multi-type list adapter can show it, but every instance reports the same
 * item type.
 */
package school.lg.overseas.school.bean.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// Gson data bean (stand-in written from its callers).
public class SystemMessageBean implements MultiItemEntity {
    private String id;
    private String news;
    private String createTime;
    private String status;
    private String type;
    private String url;
    private String expandId;

    /**
     * getItemType always returns 0, whatever the String field type holds, so an adapter that
     * registers layouts by type needs a layout for type 0 to show these items.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }
}
