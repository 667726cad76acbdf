/*
 * Pairs a text with a mark flag; both are set at construction and can be replaced later through
 * the setters.
 */
package school.lg.overseas.school.bean.home.evaluation;

public class EvaluationStepBean {
    private String content;
    private boolean isMark;

    /**
     * Takes the flag first and the text second, the reverse of the field order.
     */
    public EvaluationStepBean(boolean isMark,String content) {
        this.isMark = isMark;
        this.content = content;
    }

    public boolean isMark() {
        return isMark;
    }

    public void setMark(boolean mark) {
        isMark = mark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
