/*
 * Declares the contract between the home recommendation screen and its presenter. The presenter
 * fetches the banner, the home sections and paged study-abroad news, and the view receives each
 * result through its own show method.
 */
package school.lg.overseas.school.ui.home.main.fragment.recommend;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.List;

import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.bean.recommend.HomeMultiBean;
import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;

public class RecommendConstruct {
    public interface View extends BaseContract.View<RecommendConstruct.Presenter> {

        void showBanner(List<BannerBean> bannerBeans);

        void showData(List<HomeMultiBean> mData);

        void showLiuData(List<AbroadBean> data);
    }


    public interface Presenter extends BaseContract.Presenter {
        void getBanner();

        void getHomeData();

        void getLiuInfo(int page);
    }
}
