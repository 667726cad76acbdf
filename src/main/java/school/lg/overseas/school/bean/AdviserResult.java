package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class AdviserResult {
    private List<AdviserItem> data;

    public List<AdviserItem> getData() {
        return data;
    }

    public void setData(List<AdviserItem> data) {
        this.data = data;
    }
}
