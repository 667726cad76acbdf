/*
 * Wraps a list of DataBean school entries in a data field. Each DataBean holds id, name, image,
 * country, alternatives and qsrank strings, a list of problemComplement strings and a relationId,
 * all with plain getters and setters.
 */
package school.lg.overseas.school.bean.school;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolListData {
    /**
     * data stays null when nothing sets it, which is not the same as an empty list. Callers must
     * check for both before paging or showing an empty state.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String image;
        private String country;
        private String alternatives;
        private String qsrank;
        /**
         * problemComplement is the only list field in DataBean and may also be null. Check it
         * before reading elements.
         */
        private List<String> problemComplement;
        /**
         * relationId sits beside id as a second identifier. Nothing here links the two, so each is
         * only what was set.
         */
        private String relationId;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAlternatives() {
            return alternatives;
        }

        public void setAlternatives(String alternatives) {
            this.alternatives = alternatives;
        }

        public String getQsrank() {
            return qsrank;
        }

        public void setQsrank(String qsrank) {
            this.qsrank = qsrank;
        }

        public List<String> getProblemComplement() {
            return problemComplement;
        }

        public void setProblemComplement(List<String> problemComplement) {
            this.problemComplement = problemComplement;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }
    }
}
