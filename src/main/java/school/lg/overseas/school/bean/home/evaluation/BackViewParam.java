/*
 * Groups a title, a hint and an addHint text with a list of BackViewChildBean entries into one
 * section.
 */
package school.lg.overseas.school.bean.home.evaluation;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class BackViewParam {
    private String title;
    private String hint;
    private String addHint;
    private List<BackViewChildBean> child;

    public BackViewParam() {
    }

    /**
     * Sets the three texts but not child, so getChild returns null until setChild stores a list;
     * code adding entries must supply one first.
     */
    public BackViewParam(String title, String hint, String addHint) {
        this.title = title;
        this.hint = hint;
        this.addHint = addHint;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getAddHint() {
        return addHint;
    }

    public void setAddHint(String addHint) {
        this.addHint = addHint;
    }

    public List<BackViewChildBean> getChild() {
        return child;
    }

    public void setChild(List<BackViewChildBean> child) {
        this.child = child;
    }
}
