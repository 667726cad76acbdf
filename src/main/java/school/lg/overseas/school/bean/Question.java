/*
 * Wraps a list of QuestionData under two levels of data keys, so the list is reached as
 * getData().getData().
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class Question {
    /**
     * Null when the outer data key is missing, and the chained getData().getData() then throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<QuestionData> data;

        public List<QuestionData> getData() {
            return data;
        }

        public void setData(List<QuestionData> data) {
            this.data = data;
        }
    }
}
