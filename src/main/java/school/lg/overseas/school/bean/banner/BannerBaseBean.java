package school.lg.overseas.school.bean.banner;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class BannerBaseBean {
    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }
}
