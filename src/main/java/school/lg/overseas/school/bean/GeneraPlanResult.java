/*
 * Carries a plan reply: an int code, a count string, the list of all plans, a GeneraPlanData
 * summary and a Test object. test has a getter but no setter, so it is filled only when the object
 * is built by deserialization.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class GeneraPlanResult {
    private int code;
    private String count;
    private List<GeneraPlan> allPlan;
    private GeneraPlanData data;
    private Test test;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<GeneraPlan> getAllPlan() {
        return allPlan;
    }

    public void setAllPlan(List<GeneraPlan> allPlan) {
        this.allPlan = allPlan;
    }

    public GeneraPlanData getData() {
        return data;
    }

    public void setData(GeneraPlanData data) {
        this.data = data;
    }

    public Test getTest() {
        return test;
    }

    /** The answers that the plan was made from. */
    public static class Test {
        /**
         * country has no setter either, so it reads null unless deserialization set it.
         */
        private String country;

        public String getCountry() {
            return country;
        }
    }
}
