/*
 * Sets the contract between the school search screen and its presenter: the presenter asks for
 * filter options and paged school results, and the view receives each result or an error notice.
 */
package school.lg.overseas.school.ui.home.main.fragment.school;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.List;

import school.lg.overseas.school.bean.ScreenData;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.bean.params.SchoolParams;

public class SchoolSearchConstruct {
    public interface View extends BaseContract.View<Presenter> {
        void showFilterTag(ScreenData data);

        void showSchoolData(List<SearchSchoolBean> data);

        void showError();
    }

    public interface Presenter extends BaseContract.Presenter {
        void getFilterTag();

        void getSchoolData(SchoolParams schoolParams);
    }
}
