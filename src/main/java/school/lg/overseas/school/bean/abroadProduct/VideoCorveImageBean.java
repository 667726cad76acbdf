/*
 * Nests one url String inside a DataBean under data, so reading it takes getData().getUrl(), and
 * getData returns null until set.
 */
package school.lg.overseas.school.bean.abroadProduct;

// Gson data bean (stand-in written from its callers).
public class VideoCorveImageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
