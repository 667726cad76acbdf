/*
 * Holds a reply's int code, 0 until set, and its message text, null until set.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class FollowBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
