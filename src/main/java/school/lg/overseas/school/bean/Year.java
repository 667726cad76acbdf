package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class Year {
    private String id;
    private String name;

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
}
