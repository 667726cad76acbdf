/*
 * Pairs an integer code with a FansList payload, which in turn holds the list of Fans.
 */
package school.lg.overseas.school.bean;

public class FansBean {

    private int code;
    private FansList data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FansList getData() {
        return data;
    }

    public void setData(FansList data) {
        this.data = data;
    }

}
