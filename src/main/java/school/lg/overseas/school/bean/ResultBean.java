/*
 * Generic response wrapper in which T is the payload type. data and info both have type T, and
 * each is null when its key is absent.
 */
package school.lg.overseas.school.bean;

// Response envelope of the app's API: code 1 means success, message explains a failure, the payload is under "data" (or "info").
public class ResultBean<T> {
    private int code;
    private String message;
    private T data;
    private T info;
    /**
     * Text id, null when the key is absent.
     */
    private String collectId;
    /**
     * An int flag that reads 0 when the key is absent.
     */
    private int isRetention;

    /**
     * Leaves code at 0, message null, and both payloads null.
     */
    public ResultBean() {
    }

    /**
     * Builds a result with no payload; for example, new ResultBean<>(0, "timeout") gives code 0,
     * that message, and null data and info.
     */
    public ResultBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getIsRetention() {
        return isRetention;
    }

    public void setIsRetention(int isRetention) {
        this.isRetention = isRetention;
    }
}
