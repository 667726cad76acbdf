package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class Question01 {
    private QuestionDatas01 data;

    public QuestionDatas01 getData() {
        return data;
    }
}
