/*
 * Defines the home screen's contract. The view asks the presenter to load the initial data or a
 * recommendation page, and the presenter answers through the view's show and refresh callbacks.
 */
package school.lg.overseas.school.ui.home.mvp;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.List;

import school.lg.overseas.school.bean.home.HomeResult;
import school.lg.overseas.school.bean.recommend.HomeRecommendData;

public class NewHomeConstruct {
    public interface Presenter extends BaseContract.Presenter {
        /**
         * 获取首页推荐数据
         * @param page 页码
         */
        void getHomeRecommendData(int page);


        void getHomeInitData();
    }

    public interface View extends BaseContract.View<Presenter> {
        void showBannerData(HomeResult data);

        /**
         * The page number comes back with the items, so the view can tell which request they
         * answer.
         */
        void showRecommendData(List<HomeRecommendData> data, int page);

        void freshMsgStatus(int status);

        void showHomeData(List<HomeRecommendData> recommend);
    }
}
