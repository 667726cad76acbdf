/*
 * Holds an evaluation outcome: a status code and message, the submitted score and major as text,
 * and three School lists keyed reach, match and safe. There are only getters, so values come from
 * reflective JSON filling.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolEvaluationResult {
    private int code;
    private String message;
    private String score;
    private String major;
    /**
     * Each of the three lists is null on its own when its key is absent; one can be filled while
     * another is null.
     */
    private List<School> reach;
    private List<School> match;
    private List<School> safe;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getScore() {
        return score;
    }

    public String getMajor() {
        return major;
    }

    public List<School> getReach() {
        return reach;
    }

    public List<School> getMatch() {
        return match;
    }

    public List<School> getSafe() {
        return safe;
    }

    /**
     * One school entry; qsrank is text, so parse it before any numeric sorting.
     */
    public static class School {
        private String id;
        private String name;
        private String title;
        private String qsrank;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getQsrank() {
            return qsrank;
        }
    }
}
