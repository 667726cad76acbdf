/*
 * Pairs ranking entries, held in RankingSubItemDatas under data, with a list of Year values under
 * years.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class RankingSubItemBean {
    private RankingSubItemDatas data;
    /**
     * Null, not an empty list, when the years key is absent.
     */
    private List<Year> years;

    public RankingSubItemDatas getData() {
        return data;
    }

    public void setData(RankingSubItemDatas data) {
        this.data = data;
    }

    public List<Year> getYears() {
        return years;
    }

    public void setYears(List<Year> years) {
        this.years = years;
    }
}
