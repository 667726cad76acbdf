/*
 * Describes a project detail response: an int code, a list of DataBean project records under data,
 * and a list of LittleData schools under school. DataBean holds every project attribute as a
 * string, including time-like values (createTime, admissionTime, deadline) and money-like values
 * (price, tuition). No parsing or formatting happens in this class, so callers convert values as
 * they need. Either list is null when its key is missing.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class ProjectDetailBean {
    /**
     * Defaults to 0 when the key is absent, because it is a primitive int.
     */
    private int code;
    /**
     * A caller that reads the first project needs a null check and a size check first; an empty
     * JSON array yields an empty list, not null.
     */
    private List<DataBean> data;
    private List<LittleData> school;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<LittleData> getSchool() {
        return school;
    }

    public void setSchool(List<LittleData> school) {
        this.school = school;
    }

    /**
     * One project record. All fifteen fields are String, so numbers and dates arrive as raw text;
     * Gson turns a JSON number here into its string form.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String title;
        private String numbering;
        /**
         * Date text as received. It is not parsed here, so its format is whatever the response
         * holds.
         */
        private String createTime;
        private String admissionTime;
        private String answer;
        private String deadline;
        private String duration;
        private String performance;
        /**
         * price and tuition are separate fields, each kept verbatim; nothing here relates or
         * compares them.
         */
        private String price;
        private String speak;
        private String system;
        private String tuition;
        /**
         * Raw link text, neither validated nor resolved against any base.
         */
        private String url;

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

        public String getNumbering() {
            return numbering;
        }

        public void setNumbering(String numbering) {
            this.numbering = numbering;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAdmissionTime() {
            return admissionTime;
        }

        public void setAdmissionTime(String admissionTime) {
            this.admissionTime = admissionTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpeak() {
            return speak;
        }

        public void setSpeak(String speak) {
            this.speak = speak;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getTuition() {
            return tuition;
        }

        public void setTuition(String tuition) {
            this.tuition = tuition;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
