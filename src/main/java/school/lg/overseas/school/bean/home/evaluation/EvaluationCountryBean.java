/*
 * Carries two lists of SchoolEvaluationBean, filled from the JSON keys major and country; either
 * getter returns null when its key is missing from the response.
 */
package school.lg.overseas.school.bean.home.evaluation;

import java.util.List;

public class EvaluationCountryBean {


    private List<SchoolEvaluationBean> major;
    private List<SchoolEvaluationBean> country;

    public List<SchoolEvaluationBean> getMajor() {
        return major;
    }

    public void setMajor(List<SchoolEvaluationBean> major) {
        this.major = major;
    }

    public List<SchoolEvaluationBean> getCountry() {
        return country;
    }

    public void setCountry(List<SchoolEvaluationBean> country) {
        this.country = country;
    }

}
