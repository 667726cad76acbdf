/*
 * Wraps a list of RankingSubItemData in one data field with a plain getter and setter.
 */
package school.lg.overseas.school.bean;

import java.util.List;

public class RankingSubItemDatas {

    private List<RankingSubItemData> data;

    public List<RankingSubItemData> getData() {
        return data;
    }

    public void setData(List<RankingSubItemData> data) {
        this.data = data;
    }

}
