/*
 * Keeps two lists of HomeRecommendData, read from the JSON keys list and recommend; the getters
 * return them as stored, or null when a key is missing.
 */
package school.lg.overseas.school.bean.recommend;

import java.util.List;

public class HomeRecommendResult {

    private List<HomeRecommendData> list;
    private List<HomeRecommendData> recommend;

    public List<HomeRecommendData> getList() {
        return list;
    }

    public void setList(List<HomeRecommendData> list) {
        this.list = list;
    }

    public List<HomeRecommendData> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HomeRecommendData> recommend) {
        this.recommend = recommend;
    }
}
