/*
 * Result of a praise action: an int status code, a message, and the updated num kept as text.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class PraiseBack {
    private int code;
    private String message;
    /**
     * A string, so parse it before using it as a count.
     */
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
