/*
 * Collects one applicant's background for an evaluation: target school and major, countries,
 * current and target degrees and majors, graduate school details, test scores, and lists of
 * experience entries. Scores are Strings next to three boolean flags, and work experience is a
 * list of nested WorkExperienceBean items with an int level and a name. Every field has a plain
 * getter and setter with no checks; the only twist is that setSat is overloaded, one form for the
 * sat String and one for the isSat flag.
 */
package school.lg.overseas.school.bean.home.evaluation;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class BackgroundEvaluationParam {
    private String admissionSchool;
    private String admissionMajor;
    /**
     * Stored as the caller's list reference; null until set, so check before iterating.
     */
    private List<String> country;
    private String degree;
    private String nowDegree;
    private String nowMajor;
    /**
     * nowMajorId and nowMajorChildId are kept as separate Strings; nothing here checks that the
     * child id belongs to the parent.
     */
    private String nowMajorId;
    private String nowMajorChildId;
    private String major;
    private String majroId;
    private String graduateSchoolFullName;
    private String graduateSchoolType;
    private String schoolRank;
    private String province;
    private String time;
    /**
     * All scores, from gpa to sat, are Strings, so a blank or non-numeric value is accepted here
     * and must be handled when a caller parses it, e.g. Double.parseDouble("3.5") works while ""
     * throws NumberFormatException.
     */
    private String gpa;
    private String gmat;
    private String gre;
    private String toefl;
    private String iETLS;
    private String sat;
    /**
     * Shares the name sat with the String above: getSat returns the score and isSat the flag, and
     * both setters are named setSat.
     */
    private boolean isSat;
    /**
     * gmat_GRE and toefl_IETLS are booleans stored beside the score Strings; nothing here keeps a
     * flag in step with the scores it sits next to.
     */
    private boolean gmat_GRE;
    private boolean toefl_IETLS;
    /**
     * admissionWorkExp, projectExperience, publicWelfareExperience and studyAbroadExperience each
     * hold plain Strings, one entry per element.
     */
    private List<String> admissionWorkExp;
    private List<String> projectExperience;
    private List<String> publicWelfareExperience;
    private List<String> studyAbroadExperience;
    /**
     * Unlike the four String lists above, each work entry carries a level as well as a name.
     */
    private List<WorkExperienceBean> workExperience;

    public String getAdmissionSchool() {
        return admissionSchool;
    }

    public void setAdmissionSchool(String admissionSchool) {
        this.admissionSchool = admissionSchool;
    }

    public String getAdmissionMajor() {
        return admissionMajor;
    }

    public void setAdmissionMajor(String admissionMajor) {
        this.admissionMajor = admissionMajor;
    }

    public List<String> getCountry() {
        return country;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getNowDegree() {
        return nowDegree;
    }

    public void setNowDegree(String nowDegree) {
        this.nowDegree = nowDegree;
    }

    public String getNowMajor() {
        return nowMajor;
    }

    public void setNowMajor(String nowMajor) {
        this.nowMajor = nowMajor;
    }

    public String getNowMajorId() {
        return nowMajorId;
    }

    public void setNowMajorId(String nowMajorId) {
        this.nowMajorId = nowMajorId;
    }

    public String getNowMajorChildId() {
        return nowMajorChildId;
    }

    public void setNowMajorChildId(String nowMajorChildId) {
        this.nowMajorChildId = nowMajorChildId;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajroId() {
        return majroId;
    }

    public void setMajroId(String majroId) {
        this.majroId = majroId;
    }

    public String getGraduateSchoolFullName() {
        return graduateSchoolFullName;
    }

    public void setGraduateSchoolFullName(String graduateSchoolFullName) {
        this.graduateSchoolFullName = graduateSchoolFullName;
    }

    public String getGraduateSchoolType() {
        return graduateSchoolType;
    }

    public void setGraduateSchoolType(String graduateSchoolType) {
        this.graduateSchoolType = graduateSchoolType;
    }

    public String getSchoolRank() {
        return schoolRank;
    }

    public void setSchoolRank(String schoolRank) {
        this.schoolRank = schoolRank;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGpa() {
        return gpa;
    }

    public void setGpa(String gpa) {
        this.gpa = gpa;
    }

    public String getGmat() {
        return gmat;
    }

    public void setGmat(String gmat) {
        this.gmat = gmat;
    }

    public String getGre() {
        return gre;
    }

    public void setGre(String gre) {
        this.gre = gre;
    }

    public String getToefl() {
        return toefl;
    }

    public void setToefl(String toefl) {
        this.toefl = toefl;
    }

    public String getIETLS() {
        return iETLS;
    }

    public void setIETLS(String iETLS) {
        this.iETLS = iETLS;
    }

    public String getSat() {
        return sat;
    }

    /**
     * Java picks the overload by argument type: setSat("1400") sets the score, setSat(true) sets
     * the flag, and setSat(null) also lands here because null can't be a boolean, so it clears the
     * score.
     */
    public void setSat(String sat) {
        this.sat = sat;
    }

    public boolean isSat() {
        return isSat;
    }

    /**
     * Only a boolean or Boolean argument reaches this form; a Boolean is unboxed, so passing a
     * null Boolean throws NullPointerException.
     */
    public void setSat(boolean isSat) {
        this.isSat = isSat;
    }

    public boolean isGmat_GRE() {
        return gmat_GRE;
    }

    public void setGmat_GRE(boolean gmat_GRE) {
        this.gmat_GRE = gmat_GRE;
    }

    public boolean isToefl_IETLS() {
        return toefl_IETLS;
    }

    public void setToefl_IETLS(boolean toefl_IETLS) {
        this.toefl_IETLS = toefl_IETLS;
    }

    public List<String> getAdmissionWorkExp() {
        return admissionWorkExp;
    }

    public void setAdmissionWorkExp(List<String> admissionWorkExp) {
        this.admissionWorkExp = admissionWorkExp;
    }

    public List<String> getProjectExperience() {
        return projectExperience;
    }

    public void setProjectExperience(List<String> projectExperience) {
        this.projectExperience = projectExperience;
    }

    public List<String> getPublicWelfareExperience() {
        return publicWelfareExperience;
    }

    public void setPublicWelfareExperience(List<String> publicWelfareExperience) {
        this.publicWelfareExperience = publicWelfareExperience;
    }

    public List<String> getStudyAbroadExperience() {
        return studyAbroadExperience;
    }

    public void setStudyAbroadExperience(List<String> studyAbroadExperience) {
        this.studyAbroadExperience = studyAbroadExperience;
    }

    public List<WorkExperienceBean> getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(List<WorkExperienceBean> workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Static, so entries can be built without a BackgroundEvaluationParam; level is an int and
     * reads 0 when never set.
     */
    public static class WorkExperienceBean {
        private int level;
        private String name;

        public WorkExperienceBean() {
        }

        public WorkExperienceBean(int level, String name) {
            this.level = level;
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
