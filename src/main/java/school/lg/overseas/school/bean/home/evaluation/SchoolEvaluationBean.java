/*
 * Forms a tree: each node has an id, a name and a child list of the same type, so nesting can run
 * to any depth.
 */
package school.lg.overseas.school.bean.home.evaluation;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolEvaluationBean {
    private String id;
    private String name;
    private List<SchoolEvaluationBean> child;

    public SchoolEvaluationBean() {
    }

    /**
     * Builds a name-only node; id and child stay null, so code walking the tree must check child
     * for null before descending.
     */
    public SchoolEvaluationBean(String name) {
        this.name = name;
    }

    public SchoolEvaluationBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SchoolEvaluationBean> getChild() {
        return child;
    }

    public void setChild(List<SchoolEvaluationBean> child) {
        this.child = child;
    }
}
