/*
 * Declares the view and presenter contract for the mall screen. The presenter is asked for a first
 * or a further page using a filter object, and it pushes countries, service categories and goods
 * lists back to the view.
 */
package school.lg.overseas.school.ui.home.main.fragment.mall;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.List;

import school.lg.overseas.school.bean.Country;
import school.lg.overseas.school.bean.GoodsDetail;
import school.lg.overseas.school.bean.params.MallParams;

/**
 * describe:商城
 */

public class MallConstruct {

    public interface View extends BaseContract.View<Presenter> {

       void showCountry(List<Country> countries);

       void showService(List<Country> datas);

       void showData(List<GoodsDetail> data);

    }

    public interface Presenter extends BaseContract.Presenter {
        void getFirstData(MallParams mallParams);

        void getData(MallParams mallParams);

    }
}
