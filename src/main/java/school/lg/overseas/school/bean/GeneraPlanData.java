/*
 * Holds seven string values of a plan summary, including count, with a getter and setter for each.
 * Nothing is parsed or checked here, so a number arriving as text stays text, and every field is
 * null until set; callers that add or compare these values must handle null and parse them first.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class GeneraPlanData {
    private String china;
    private String count;
    private String foreign;
    private String gy;
    private String learn;
    private String project;
    private String scientific;

    public String getChina() {
        return china;
    }

    public void setChina(String china) {
        this.china = china;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreign) {
        this.foreign = foreign;
    }

    public String getGy() {
        return gy;
    }

    public void setGy(String gy) {
        this.gy = gy;
    }

    public String getLearn() {
        return learn;
    }

    public void setLearn(String learn) {
        this.learn = learn;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getScientific() {
        return scientific;
    }

    public void setScientific(String scientific) {
        this.scientific = scientific;
    }
}
