/*
 * A filter node with an id and a name. Its child list has the same type, so options can nest to
 * any depth, and its content list holds SearchSchoolLitle entries.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ScreenLittleData {
    private String id;
    private String name;
    /**
     * Recursive, so walking the tree needs a null check at each level; a node without a child key
     * has null here.
     */
    private List<ScreenLittleData> child;
    private List<SearchSchoolLitle> content;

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

    public List<ScreenLittleData> getChild() {
        return child;
    }

    public void setChild(List<ScreenLittleData> child) {
        this.child = child;
    }

    public List<SearchSchoolLitle> getContent() {
        return content;
    }

    public void setContent(List<SearchSchoolLitle> content) {
        this.content = content;
    }
}
