/*
 * Loads home-screen data and hands it to the view: banner data, a first recommendation list,
 * further recommendation pages and the unread-message status. Each method sends its own request
 * and reports only successful results, so errors leave the view unchanged, except that a banner
 * error still hides the loading indicator. Recommendation pages are reordered before display,
 * either by a fixed six-item pattern or by alternating two item types.
 */
package school.lg.overseas.school.ui.home.mvp;

import com.privetix.common.factory.presenter.BasePresenter;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.home.HomeResult;
import school.lg.overseas.school.bean.newhome.HomeTopBean;
import school.lg.overseas.school.bean.recommend.HomeRecommendData;
import school.lg.overseas.school.bean.recommend.HomeRecommendResult;
import school.lg.overseas.school.http.HttpUtil;

public class NewHomePresenter extends BasePresenter<NewHomeConstruct.View>
        implements NewHomeConstruct.Presenter {

    public NewHomePresenter(NewHomeConstruct.View view) {
        super(view);
    }

    /**
     * 获取未读消息
     */
    public void getMessage() {
        HttpUtil.getNewIndexTopData().compose(getView()
                .bindLifecycle()).subscribe(new AweSomeSubscriber<HomeTopBean>() {
            @Override
            public void _onNext(HomeTopBean homeTop) {
                // Only the news status field of the top data is used.
                getView().freshMsgStatus(homeTop.getNewsStatus());
            }

            @Override
            public void _onError(int code, String msg) {

            }
        });
    }

    @Override
    public void getHomeRecommendData(final int page) {
        HttpUtil.getHomeRecommend(page).compose(getView().bindLifecycle())
                .map(new Function<ResultBean<HomeRecommendResult>, List<HomeRecommendData>>() {
                    @Override
                    public List<HomeRecommendData> apply(ResultBean<HomeRecommendResult> response) throws Exception {
                        List<HomeRecommendData> items = new ArrayList<>();
                        List<HomeRecommendData> recommendList = response.getData().getList();
                        // Exactly twelve items are treated as two blocks of six, and each block is
                        // reordered separately; any other count, including 11 or 13, takes the
                        // type-alternating path.
                        if (recommendList.size() == 12) {
                            items.addAll(sortSixData(recommendList.subList(0, 6)));
                            items.addAll(sortSixData(recommendList.subList(6, 12)));
                        } else {
                            items.addAll(sortNotSixData(recommendList));
                        }
                        return items;
                    }
                })
                .subscribe(new AweSomeSubscriber<List<HomeRecommendData>>() {
                    @Override
                    public void _onNext(List<HomeRecommendData> homeRecommendData) {
                        getView().showRecommendData(homeRecommendData, page);
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });

    }

    @Override
    public void getHomeInitData() {
        // The loading indicator covers only the banner request, and both its success and error
        // paths hide it; the recommendation request started below never touches it.
        getView().showLoading();
        HttpUtil.getHomeBannerAndTime(1)
                .subscribe(new AweSomeSubscriber<ResultBean<HomeResult>>() {
                    @Override
                    public void _onNext(ResultBean<HomeResult> response) {
                        getView().showBannerData(response.getData());
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        getView().hideLoading();
                    }
                });
        getHomeRecommend();
    }

    private void getHomeRecommend() {
        HttpUtil.getHomeRecommend(1)
                .subscribe(new AweSomeSubscriber<ResultBean<HomeRecommendResult>>() {
                    @Override
                    public void _onNext(ResultBean<HomeRecommendResult> response) {
                        // Unlike getHomeRecommendData, this reads the recommend field of page 1
                        // and passes it on without reordering.
                        getView().showHomeData(response.getData().getRecommend());
                    }

                    @Override
                    public void _onError(int code, String msg) {

                    }
                });
    }


    /**
     * 对 6 条数据重新进行排序
     */
    private List<HomeRecommendData> sortSixData(List<HomeRecommendData> dataList) {
        // Fixed reorder of six items: input A B C D E F comes out as A D E B F C. Only six-item
        // sublists are passed in.
        List<HomeRecommendData> items = new ArrayList<>();
        items.add(dataList.get(0));
        items.add(dataList.get(3));
        items.add(dataList.get(4));
        items.add(dataList.get(1));
        items.add(dataList.get(5));
        items.add(dataList.get(2));
        return items;
    }

    /**
     * 按类型 1、类型 2 交替重新排序
     */
    private List<HomeRecommendData> sortNotSixData(List<HomeRecommendData> dataList) {
        // Splits the items into type 1 and type 2, drops any other type, then interleaves the two
        // starting with type 1.
        List<HomeRecommendData> items = new ArrayList<>();
        List<HomeRecommendData> listOne = new ArrayList<>();
        List<HomeRecommendData> listTwo = new ArrayList<>();
        for (HomeRecommendData data : dataList) {
            if (data.getType() == 2) {
                listTwo.add(data);
            } else if (data.getType() == 1) {
                listOne.add(data);
            }
        }
        // Pairing stops at the shorter list. With type 1 items a1 a2 a3 and type 2 items b1 b2,
        // itemSize is 1 and the result is a1 b1 a2 b2, leaving a3 out. If either list is empty,
        // itemSize is -1 and the result is empty.
        int itemSize = Math.min(listOne.size() - 1, listTwo.size() - 1);
        for (int i = 0; i <= itemSize; i++) {
            items.add(listOne.get(i));
            items.add(listTwo.get(i));
        }
        return items;
    }
}
