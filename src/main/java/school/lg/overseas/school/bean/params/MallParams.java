/*
 * Collects the values for a paged listing: an int page and the string filters country, category,
 * buyNum and time, each with a plain getter and setter.
 */
package school.lg.overseas.school.bean.params;

// Gson data bean (stand-in written from its callers).
public class MallParams {
    /**
     * page has no initializer, so a new instance starts at page 0, unlike SchoolParams, which
     * starts at 1.
     */
    private int page;
    private String country;
    private String category;
    private String buyNum;
    private String time;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
