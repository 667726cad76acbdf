package school.lg.overseas.school.db;

// Local record of a viewed (tag 0) or collected (tag 1) item of a type (0 school, 1 major, 3 activity, 4 knowledge); kept by PracticeManager.
public class Reading {
    private String id;
    private int tag;
    private int type;
    private String title;
    private String schoolName;
    private String time;

    public Reading() {
    }

    public Reading(int tag, int type, String id, String title) {
        this.tag = tag;
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Milliseconds since the epoch, as text, set by PracticeManager.insert.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
