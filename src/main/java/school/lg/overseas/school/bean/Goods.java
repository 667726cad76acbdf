/*
 * Wraps one goods item in a data object. Only createTime and detailed have setters; name, image
 * and price can be set only by deserialization or reflection, and all five are null until set.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class Goods {
    /**
     * Null when no data object was set, so getData() needs a check before any field is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String createTime;
        private String detailed;
        private String name;
        private String image;
        private String price;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
