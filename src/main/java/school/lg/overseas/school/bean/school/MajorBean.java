/*
 * Describes one major with twelve string fields, from name and degree through gmat, gpa, gre,
 * ielts and toefl to tuition and years. It also has a boolean isItemOpen that holds view state
 * rather than fetched data. SchoolDetailBean keeps a list of these in hotMajor.
 */
package school.lg.overseas.school.bean.school;

// Gson data bean (stand-in written from its callers).
public class MajorBean {
    private String id;
    private String name;
    private String title;
    private String degree;
    private String setup;
    /**
     * The test score fields are all strings, so no numeric check is done on them, and each can be
     * null or empty.
     */
    private String gmat;
    private String gpa;
    private String gre;
    private String ielts;
    private String toefl;
    private String tuition;
    private String years;
    /**
     * isItemOpen starts false, so every major begins closed. Because the flag lives on the bean,
     * the open state follows the item when the list is re-sorted or re-bound. The accessors are
     * named isItemOpen and setItemOpen, which is the pair JavaBean naming gives a property called
     * itemOpen.
     */
    private boolean isItemOpen;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSetup() {
        return setup;
    }

    public void setSetup(String setup) {
        this.setup = setup;
    }

    public String getGmat() {
        return gmat;
    }

    public void setGmat(String gmat) {
        this.gmat = gmat;
    }

    public String getGpa() {
        return gpa;
    }

    public void setGpa(String gpa) {
        this.gpa = gpa;
    }

    public String getGre() {
        return gre;
    }

    public void setGre(String gre) {
        this.gre = gre;
    }

    public String getIelts() {
        return ielts;
    }

    public void setIelts(String ielts) {
        this.ielts = ielts;
    }

    public String getToefl() {
        return toefl;
    }

    public void setToefl(String toefl) {
        this.toefl = toefl;
    }

    public String getTuition() {
        return tuition;
    }

    public void setTuition(String tuition) {
        this.tuition = tuition;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }

    public void setItemOpen(boolean isItemOpen) {
        this.isItemOpen = isItemOpen;
    }
}
