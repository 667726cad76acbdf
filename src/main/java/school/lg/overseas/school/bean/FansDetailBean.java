/*
 * Pairs an integer code with one FansDetail payload, shaped like FansBean but carrying a single
 * object instead of a list.
 */
package school.lg.overseas.school.bean;

public class FansDetailBean {

    private int code;
    private FansDetail data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FansDetail getData() {
        return data;
    }

    public void setData(FansDetail data) {
        this.data = data;
    }

}
