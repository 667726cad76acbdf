/*
 * Holds one major record as four text fields: id, name, title and an introduce text. Each is
 * filled from the JSON key of the same name and read back through plain getters and setters.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class MajorData {
    private String id;
    private String name;
    private String title;
    /**
     * Stays null when the JSON has no introduce key, since the getter supplies no default.
     */
    private String introduce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
