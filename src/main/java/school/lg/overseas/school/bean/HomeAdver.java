package school.lg.overseas.school.bean;

import school.lg.overseas.school.bean.banner.BannerBean;

// Gson data bean (stand-in written from its callers): the home pop-up ad is a banner (HomeAdPop shows a BannerBean).
public class HomeAdver extends BannerBean {
}
