/*
 * One saved school test, with id, major, score and createTime all kept as text, getters only, and
 * each filled from the same-named JSON key.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class SchoolTest {
    private String id;
    private String major;
    private String score;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getMajor() {
        return major;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }
}
