/*
 * Holds one child entry as three Strings: hint, companyName and experience.
 */
package school.lg.overseas.school.bean.home.evaluation;

// Gson data bean (stand-in written from its callers).
public class BackViewChildBean {
    private String hint;
    private String companyName;
    private String experience;

    public BackViewChildBean() {
    }

    public BackViewChildBean(String hint) {
        this.hint = hint;
    }

    /**
     * No constructor sets experience, so it stays null until setExperience; companyName is
     * likewise null after the one-argument form, and all three are null after the empty form.
     */
    public BackViewChildBean(String hint, String companyName) {
        this.hint = hint;
        this.companyName = companyName;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
