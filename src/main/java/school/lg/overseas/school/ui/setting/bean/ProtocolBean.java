/*
 * Holds one privacy entry's title and content for ProtocolAdapter. The no-argument constructor
 * leaves both null; a null or empty content makes the adapter hide the description.
 */
package school.lg.overseas.school.ui.setting.bean;

// Gson data bean (stand-in written from its callers).
public class ProtocolBean {
    private String title;
    private String content;

    public ProtocolBean() {
    }

    public ProtocolBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
