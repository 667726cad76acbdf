/*
 * Wraps a list of QuestionData01 under one data field, null unless assigned.
 */
package school.lg.overseas.school.bean;

import java.util.List;

public class QuestionDatas01 {
    private List<QuestionData01> data;

    public List<QuestionData01> getData() {
        return data;
    }

    public void setData(List<QuestionData01> data) {
        this.data = data;
    }
}
