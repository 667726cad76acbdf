/*
 * Collects the values for a paged school list: id, page, pageSize and the country, major and rank
 * filters, each with a plain getter and setter.
 */
package school.lg.overseas.school.bean.params;

// Gson data bean (stand-in written from its callers).
public class SchoolParams {
    private String id;
    /**
     * page starts at 1, so a fresh instance asks for the first page without calling setPage.
     * pageSize has no initializer and starts at 0 until it is set.
     */
    private int page = 1;
    private int pageSize;
    private String country;
    private String major;
    private String rank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
