/*
 * Holds a title, an article and an answer, all strings, each with a plain getter and setter and no
 * other logic.
 */
package school.lg.overseas.school.bean.school;

// Gson data bean (stand-in written from its callers).
public class WeChatBean {
    private String title;
    private String article;
    /**
     * answer shares its name with TeacherBean's answer field, but the two classes are unrelated.
     */
    private String answer;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
