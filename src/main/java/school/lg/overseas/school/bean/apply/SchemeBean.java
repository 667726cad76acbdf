/*
 * Groups a plan result: an int code and status, a finish String, a country list and two
 * ApplyStepBean lists, customizedData and systemicData. Both step lists share one element type, so
 * code that reads steps can handle either the same way.
 */
package school.lg.overseas.school.bean.apply;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchemeBean {
    /**
     * code and status are ints and read 0 until set, so an unset value and a real 0 look alike.
     */
    private int code;
    private String finish;
    private int status;
    private List<String> country;
    private List<ApplyStepBean> customizedData;
    private List<ApplyStepBean> systemicData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getCountry() {
        return country;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public List<ApplyStepBean> getCustomizedData() {
        return customizedData;
    }

    public void setCustomizedData(List<ApplyStepBean> customizedData) {
        this.customizedData = customizedData;
    }

    public List<ApplyStepBean> getSystemicData() {
        return systemicData;
    }

    public void setSystemicData(List<ApplyStepBean> systemicData) {
        this.systemicData = systemicData;
    }
}
