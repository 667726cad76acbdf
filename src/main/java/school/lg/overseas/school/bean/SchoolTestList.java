/*
 * Carries two lists side by side: Enroll records under probabilityTest and SchoolTest records
 * under schoolTest.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolTestList {
    /**
     * Independent of schoolTest; either list may be null while the other is filled.
     */
    private List<Enroll> probabilityTest;
    private List<SchoolTest> schoolTest;

    public List<Enroll> getProbabilityTest() {
        return probabilityTest;
    }

    public void setProbabilityTest(List<Enroll> probabilityTest) {
        this.probabilityTest = probabilityTest;
    }

    public List<SchoolTest> getSchoolTest() {
        return schoolTest;
    }

    public void setSchoolTest(List<SchoolTest> schoolTest) {
        this.schoolTest = schoolTest;
    }
}
