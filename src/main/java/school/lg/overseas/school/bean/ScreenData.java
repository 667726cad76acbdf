/*
 * Filter options in three lists, country, major and rank. Each list is made of ScreenLittleData
 * nodes, which may nest children.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ScreenData {
    private List<ScreenLittleData> country;
    private List<ScreenLittleData> major;
    /**
     * Null when the rank key is absent; each of the three lists needs its own check.
     */
    private List<ScreenLittleData> rank;

    public List<ScreenLittleData> getCountry() {
        return country;
    }

    public void setCountry(List<ScreenLittleData> country) {
        this.country = country;
    }

    public List<ScreenLittleData> getMajor() {
        return major;
    }

    public void setMajor(List<ScreenLittleData> major) {
        this.major = major;
    }

    public List<ScreenLittleData> getRank() {
        return rank;
    }

    public void setRank(List<ScreenLittleData> rank) {
        this.rank = rank;
    }
}
