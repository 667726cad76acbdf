/*
 * Loads shopping-mall goods from the server and pushes them into the view, showing a loading
 * indicator while each request runs. The request parameters are flattened into a map before
 * sending. getFirstData is for the initial load and fills the country and service-type lists as
 * well as the goods list. getData refreshes only the goods list, for later requests with changed
 * parameters. On failure both methods only hide the loading indicator and leave the view's data as
 * it was.
 */
package school.lg.overseas.school.ui.home.main.fragment.mall;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.common.utils.MapUtil;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ShoppingMall;
import school.lg.overseas.school.bean.params.MallParams;
import school.lg.overseas.school.http.HttpUtil;

public class MallPresenter extends BasePresenter<MallConstruct.View> implements MallConstruct.Presenter {
    public MallPresenter(MallConstruct.View view) {
        super(view);
    }

    @Override
    public void getFirstData(MallParams param) {
        getView().showLoading();
        HttpUtil.getSchoolGoods(MapUtil.objectToMap(param))
                .subscribe(new AweSomeSubscriber<ShoppingMall>() {
                    @Override
                    public void _onNext(ShoppingMall shoppingMall) {
                        getView().hideLoading();
                        getView().showCountry(shoppingMall.getCountrys());
                        getView().showService(shoppingMall.getServiceTypes());
                        // The goods list sits one level deeper inside the response's data wrapper,
                        // so getData is called twice.
                        getView().showData(shoppingMall.getData().getData());
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public void getData(MallParams param) {
        getView().showLoading();
        HttpUtil.getSchoolGoods(MapUtil.objectToMap(param))
                .subscribe(new AweSomeSubscriber<ShoppingMall>() {
                    @Override
                    public void _onNext(ShoppingMall shoppingMall) {
                        getView().hideLoading();
                        getView().showData(shoppingMall.getData().getData());
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        getView().hideLoading();
                    }
                });
    }
}
