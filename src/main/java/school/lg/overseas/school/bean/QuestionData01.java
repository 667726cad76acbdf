package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class QuestionData01 {
    private String contents;

    public String getContents() {
        return contents;
    }
}
