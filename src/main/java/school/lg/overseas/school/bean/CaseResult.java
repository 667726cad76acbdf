/*
 * Carries a case list reply: the countries and school names offered with it, the case entries in
 * list, and a recommendSchool string. Each field is null until set, so callers check before use.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class CaseResult {
    /**
     * Country entries offered alongside the cases, each a CountryBean.
     */
    private List<CountryBean> country;
    private List<String> schools;
    private List<CaseDataBean> list;
    private String recommendSchool;

    public List<CountryBean> getCountry() {
        return country;
    }

    public void setCountry(List<CountryBean> country) {
        this.country = country;
    }

    public List<String> getSchools() {
        return schools;
    }

    public void setSchools(List<String> schools) {
        this.schools = schools;
    }

    public List<CaseDataBean> getList() {
        return list;
    }

    public void setList(List<CaseDataBean> list) {
        this.list = list;
    }

    public String getRecommendSchool() {
        return recommendSchool;
    }

    public void setRecommendSchool(String recommendSchool) {
        this.recommendSchool = recommendSchool;
    }

    /**
     * Country option kept as an id and name pair, both strings.
     */
    public static class CountryBean {
        private String id;
        private String name;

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
    }
}
