/*
 * Response of the admission estimate: a code, plus a DataBean with the target school, major,
 * percent and score strings. DataBean's ResBean holds the advantage list and one AnalysisBean per
 * analysed item. The advantage list fits AnalysisdisadvantageAdapter's List<String>.
 * AnalysisAdapter heads each AnalysisBean row by its tag, not by the field it came from.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class AdmissionResultsBean {
    /**
     * The status code; this class never compares it with any success value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String school;
        private String major;
        /**
         * Kept as a string, so a value such as 65 or 65.5 is shown exactly as sent.
         */
        private String percent;
        private String score;
        /**
         * Stays null when no res is set, so check it before reaching the analysis items.
         */
        private ResBean res;

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public ResBean getRes() {
            return res;
        }

        public void setRes(ResBean res) {
            this.res = res;
        }

        public static class ResBean {
            /**
             * Plain text lines, one string per point.
             */
            private List<String> advantage;
            /**
             * These items are separate fields, not a list. To show them in AnalysisAdapter, they
             * must be gathered into a List<AnalysisBean> with any null ones left out, because
             * binding calls getTag on each entry.
             */
            private AnalysisBean gpa;
            /**
             * The field name does not choose the heading; AnalysisAdapter titles a row GMAT/GRE
             * only when its tag is 1.
             */
            private AnalysisBean gmat;
            private AnalysisBean toefl;
            private AnalysisBean school;
            /**
             * This row reads SAT only if its tag is 11.
             */
            private AnalysisBean sat;

            public List<String> getAdvantage() {
                return advantage;
            }

            public void setAdvantage(List<String> advantage) {
                this.advantage = advantage;
            }

            public AnalysisBean getGpa() {
                return gpa;
            }

            public void setGpa(AnalysisBean gpa) {
                this.gpa = gpa;
            }

            public AnalysisBean getGmat() {
                return gmat;
            }

            public void setGmat(AnalysisBean gmat) {
                this.gmat = gmat;
            }

            public AnalysisBean getToefl() {
                return toefl;
            }

            public void setToefl(AnalysisBean toefl) {
                this.toefl = toefl;
            }

            public AnalysisBean getSchool() {
                return school;
            }

            public void setSchool(AnalysisBean school) {
                this.school = school;
            }

            public AnalysisBean getSat() {
                return sat;
            }

            public void setSat(AnalysisBean sat) {
                this.sat = sat;
            }

            public static class AnalysisBean {
                /**
                 * An int that is never set stays 0, which AnalysisAdapter shows under the GPA
                 * heading.
                 */
                private int tag;
                private String content;

                public int getTag() {
                    return tag;
                }

                public void setTag(int tag) {
                    this.tag = tag;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
