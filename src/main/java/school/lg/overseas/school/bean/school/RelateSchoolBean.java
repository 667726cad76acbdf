/*
 * Holds one school entry's id, name, image, alternatives and qsrank strings with plain getters and
 * setters. Its fields are a subset of those in SchoolListData.DataBean.
 */
package school.lg.overseas.school.bean.school;

// Gson data bean (stand-in written from its callers).
public class RelateSchoolBean {
    private String id;
    private String name;
    private String image;
    private String alternatives;
    /**
     * qsrank is a String, so ordering by it needs parsing; a plain string sort puts "10" before
     * "9".
     */
    private String qsrank;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(String alternatives) {
        this.alternatives = alternatives;
    }

    public String getQsrank() {
        return qsrank;
    }

    public void setQsrank(String qsrank) {
        this.qsrank = qsrank;
    }
}
