package school.lg.overseas.school.bean;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class Enroll implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
