/*
 * Loads everything the home recommendation view shows: banner slides, three home sections, and
 * pages of study-abroad news. getHomeData chains three requests one after another (class videos,
 * mall goods, then home data with internships), and only when all three succeed does it merge them
 * into the section list through mapHomeData and mapVideoData. On success it shows the sections,
 * hides loading and then requests news page 1, so the news list always follows the sections. A
 * failure anywhere in the chain hides loading and shows the message in a toast, while banner and
 * news failures leave the view unchanged.
 */
package school.lg.overseas.school.ui.home.main.fragment.recommend;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.factory.presenter.BasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.banner.BannerBean;
import school.lg.overseas.school.bean.recommend.HomBaseBean;
import school.lg.overseas.school.bean.newhome.HomeVideoBean;
import school.lg.overseas.school.bean.recommend.HomeGoodsBean;
import school.lg.overseas.school.bean.recommend.HomeMultiBean;
import school.lg.overseas.school.bean.recommend.VideoMultiBean;
import school.lg.overseas.school.bean.video.ClassVideoBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.ui.dicovery.bean.AbroadHomeBean;

public class RecommendPresenter extends BasePresenter<RecommendConstruct.View> implements RecommendConstruct.Presenter {
    public RecommendPresenter(RecommendConstruct.View view) {
        super(view);
    }

    @Override
    public void getBanner() {
        HttpUtil.getHomeBanner()
                .subscribe(new AweSomeSubscriber<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void _onNext(ResultBean<List<BannerBean>> bean) {
                        // Passes the slide list as returned; the view builds the image URLs from
                        // it.
                        getView().showBanner(bean.getData());
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        // do nothing
                    }
                });
    }

    @Override
    public void getHomeData() {
        // Loading is shown once for the whole chain and hidden in both outcomes below.
        getView().showLoading();
        // 先获取视频，再依次获取商品和首页数据
        HttpUtil.getVideo(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ClassVideoBean, Publisher<List<HomeMultiBean>>>() {
                    @Override
                    public Publisher<List<HomeMultiBean>> apply(final ClassVideoBean classVideoBean) throws Exception {
                        return HttpUtil.getSchoolGoodsMain().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<ResultBean<ResultBean<List<HomeGoodsBean>>>, Publisher<List<HomeMultiBean>>>() {
                                    @Override
                                    public Publisher<List<HomeMultiBean>> apply(final ResultBean<ResultBean<List<HomeGoodsBean>>> goodsBean) throws Exception {
                                        return HttpUtil.getHomeData().subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .flatMap(new Function<HomBaseBean, Publisher<List<HomeMultiBean>>>() {
                                                    @Override
                                                    public Publisher<List<HomeMultiBean>> apply(final HomBaseBean homBaseBean) throws Exception {
                                                        // Wraps the merged list in a Flowable so flatMap can
                                                        // return it; the goods are unwrapped from two nested
                                                        // ResultBean levels before mapping.
                                                        return Flowable.create(new FlowableOnSubscribe<List<HomeMultiBean>>() {
                                                            @Override
                                                            public void subscribe(FlowableEmitter<List<HomeMultiBean>> emitter) throws Exception {
                                                                // map to data
                                                                List<HomeMultiBean> homeMultiBeans = mapHomeData(classVideoBean, goodsBean.getData().getData(), homBaseBean.getPractice());
                                                                if (homeMultiBeans.size() == 0) {
                                                                    emitter.onError(new Throwable("没有数据"));
                                                                } else {
                                                                    emitter.onNext(homeMultiBeans);
                                                                }

                                                            }
                                                        }, BackpressureStrategy.ERROR);
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AweSomeSubscriber<List<HomeMultiBean>>() {
                    @Override
                    public void _onNext(List<HomeMultiBean> result) {
                        // showData also ends any running pull-to-refresh, and getLiuInfo(1) loads
                        // the first news page only now, after the sections are on screen.
                        getView().showData(result);
                        getView().hideLoading();
                        getLiuInfo(1);
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        getView().hideLoading();
                        // The message passed to _onError is shown directly as a toast.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void getLiuInfo(int page) {
        // News is fetched for the "plan" category; a failed page is ignored, so the view keeps
        // what it already shows.
        HttpUtil.getgetAboardInformation("plan", page).subscribe(new AweSomeSubscriber<AbroadHomeBean>() {
            @Override
            public void _onNext(AbroadHomeBean t) {
                getView().showLiuData(t.getData());
            }

            @Override
            public void _onError(int status, String msg) {

            }
        });
    }

    /**
     * 组装数据
     */
    private List<HomeMultiBean> mapHomeData(ClassVideoBean bean, List<HomeGoodsBean> goodsBeans, List<HomBaseBean.PracticeBean> practiceBeans) {
        // Always returns three sections in a fixed order: videos (type 1), services (type 2) and
        // internships (type 3), even when a source list is empty; the type value is what tells the
        // sections apart.
        List<HomeMultiBean> homeMultiBeans = new ArrayList<>();
        HomeMultiBean video = new HomeMultiBean();
        HomeMultiBean goods = new HomeMultiBean();
        HomeMultiBean practice = new HomeMultiBean();
        video.setTitle("留学视频");
        video.setType(1);
        video.setVideoData(mapVideoData(bean));
        goods.setTitle("留学服务");
        goods.setType(2);
        goods.setGoodsBeans(goodsBeans);
        practice.setTitle("实习推荐");
        practice.setType(3);
        practice.setPracticeBeans(practiceBeans);
        homeMultiBeans.add(video);
        homeMultiBeans.add(goods);
        homeMultiBeans.add(practice);
        return homeMultiBeans;
    }

    /**
     * 组装留学视频数据
     */
    private List<VideoMultiBean> mapVideoData(ClassVideoBean bean) {
        // Takes at most two videos from each of three sources and builds one section per source,
        // each with an index and a background image.
        List<VideoMultiBean> videoMultiBeans = new ArrayList<>();
        //添加留学规划视频接口数据 -> applyVideo
        List<HomeVideoBean> apply = new ArrayList<>();
        List<HomeVideoBean> analysis = new ArrayList<>();
        List<HomeVideoBean> audio = new ArrayList<>();

        //解析留学规划 两个视频
        if (!bean.getApplyVideo().isEmpty()) {
            for (HomeVideoBean classBean : bean.getApplyVideo().get(0).getData()) {
                // Checking the size before adding caps each list at two: with five videos, items 0
                // and 1 are added and the loop stops at the third.
                if (apply.size() >= 2) {
                    break;
                }
                apply.add(classBean);
            }
        }
        //解析项目分析视频 两个视频
        for (HomeVideoBean classBean : bean.getVideoAnalysis()) {
            if (analysis.size() >= 2) {
                break;
            }
            analysis.add(classBean);
        }
        //解析留学申请视频 两个视频
        for (HomeVideoBean classBean : bean.getAudio().getData()) {
            if (audio.size() >= 2) {
                break;
            }
            audio.add(classBean);
        }
        // An empty planning or analysis list drops its section, while the application section is
        // always added. For example, with no analysis videos the result holds two entries, with
        // indices 0 and 2.
        if (apply.size() > 0) {
            videoMultiBeans.add(new VideoMultiBean("留学规划",
                    0,
                    R.mipmap.icon_home_good_bg_1,
                    apply));
        }
        if (analysis.size() > 0) {
            videoMultiBeans.add(new VideoMultiBean("项目解析",
                    1,
                    R.mipmap.icon_home_good_bg_2,
                    analysis));
        }
        //留学申请 不做判断
        videoMultiBeans.add(new VideoMultiBean("留学申请",
                2,
                R.mipmap.icon_home_good_bg_3,
                audio));

        return videoMultiBeans;
    }
}
