/*
 * Holds an int orderId, a group of string parameters (appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign) and a response string. Each field has a plain getter and setter, and
 * there is no logic beyond the JSON key mapping for package.
 */
package school.lg.overseas.school.bean.order;

import com.google.gson.annotations.SerializedName;

// Gson data bean (stand-in written from its callers).
public class OrderBean {
    /**
     * orderId is an int, so a missing value reads as 0 rather than null.
     */
    private int orderId;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a String, not a number, so its text is kept exactly as it was set and is never
     * reformatted.
     */
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String sign;
    private String response;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
