/*
 * Wraps a list of CommentBean entries, each pairing a name with an alternatives string; getComment
 * returns null until a list is stored.
 */
package school.lg.overseas.school.bean.abroadProduct;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class AbroadProductBean {
    private List<CommentBean> comment;

    public List<CommentBean> getComment() {
        return comment;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getComment.
     */
    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public static class CommentBean {
        private String name;
        private String alternatives;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlternatives() {
            return alternatives;
        }

        public void setAlternatives(String alternatives) {
            this.alternatives = alternatives;
        }
    }
}
