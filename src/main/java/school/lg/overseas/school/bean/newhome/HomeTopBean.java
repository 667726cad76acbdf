/*
 * Collects the top-level home payload: a count string, an int status, three BannerBean lists, an
 * ActiveBean list and a HomeVideoBean list, each bound by Gson to the JSON key that matches its
 * field name. The accessors are plain pass-throughs, so absent keys leave the lists null and
 * newsStatus at 0.
 */
package school.lg.overseas.school.bean.newhome;

import java.util.List;

import school.lg.overseas.school.bean.banner.BannerBean;

public class HomeTopBean {

    /**
     * Typed as String while newsStatus is an int; Gson accepts either a JSON number or a JSON
     * string for this field.
     */
    private String count;
    private int newsStatus;
    private List<BannerBean> banner;
    private List<BannerBean> middleAd;
    private List<BannerBean> footerAd;
    private List<ActiveBean> lxActive;
    private List<HomeVideoBean> video;

    /**
     * Builds a one-line dump of every field, with banner first; null fields print as null, and
     * each list prints through its elements' own toString, so the output grows with list length.
     */
    @Override
    public String toString() {
        return "HomeTopBean{" +
                "banner=" + banner +
                ", count='" + count + '\'' +
                ", newsStatus=" + newsStatus +
                ", middleAd=" + middleAd +
                ", footerAd=" + footerAd +
                ", lxActive=" + lxActive +
                ", video=" + video +
                '}';
    }

    public List<HomeVideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<HomeVideoBean> video) {
        this.video = video;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public int getNewsStatus() {
        return newsStatus;
    }

    public void setNewsStatus(int newsStatus) {
        this.newsStatus = newsStatus;
    }

    public List<BannerBean> getMiddleAd() {
        return middleAd;
    }

    public void setMiddleAd(List<BannerBean> middleAd) {
        this.middleAd = middleAd;
    }

    public List<BannerBean> getFooterAd() {
        return footerAd;
    }

    public void setFooterAd(List<BannerBean> footerAd) {
        this.footerAd = footerAd;
    }

    public List<ActiveBean> getLxActive() {
        return lxActive;
    }

    public void setLxActive(List<ActiveBean> lxActive) {
        this.lxActive = lxActive;
    }

}
