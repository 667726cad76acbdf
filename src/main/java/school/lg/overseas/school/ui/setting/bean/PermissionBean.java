/*
 * Holds one permission row: a title, a content text and whether the permission is held, as read by
 * SystemPermissionAdapter. The no-argument constructor leaves the texts null and open false; the
 * three-argument constructor sets all three.
 */
package school.lg.overseas.school.ui.setting.bean;

// Gson data bean (stand-in written from its callers).
public class PermissionBean {
    private String title;
    private String content;
    private boolean open;

    public PermissionBean() {
    }

    public PermissionBean(String title, String content, boolean open) {
        this.title = title;
        this.content = content;
        this.open = open;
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

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
