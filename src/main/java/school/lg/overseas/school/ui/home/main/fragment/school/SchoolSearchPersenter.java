/*
 * Sends the search screen's two requests through HttpUtil and reports each outcome back to the
 * view.
 */
package school.lg.overseas.school.ui.home.main.fragment.school;

import com.privetix.common.factory.presenter.BasePresenter;
import com.privetix.common.utils.MapUtil;

import java.util.List;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.ScreenData;
import school.lg.overseas.school.bean.SearchSchoolBean;
import school.lg.overseas.school.bean.SearchSchoolList;
import school.lg.overseas.school.bean.params.SchoolParams;
import school.lg.overseas.school.http.HttpUtil;

public class SchoolSearchPersenter extends BasePresenter<SchoolSearchConstruct.View> implements SchoolSearchConstruct.Presenter {

    public SchoolSearchPersenter(SchoolSearchConstruct.View view) {
        super(view);
    }

    @Override
    public void getFilterTag() {
        // A failed filter request is passed over without notice, so the view's filter buttons stay
        // disabled.
        HttpUtil.getFilterSchoolData()
                .subscribe(new AweSomeSubscriber<ScreenData>() {
                    @Override
                    public void _onNext(ScreenData data) {
                        getView().showFilterTag(data);
                    }

                    @Override
                    public void _onError(int status, String msg) {

                    }
                });
    }

    @Override
    public void getSchoolData(SchoolParams schoolParams) {
        // MapUtil flattens the params object into a map before the call, so the page and filter
        // ids it holds at that moment become request fields.
        HttpUtil.searchSchool(MapUtil.objectToMap(schoolParams))
                .subscribe(new AweSomeSubscriber<SearchSchoolList>() {
                    @Override
                    public void _onNext(SearchSchoolList data) {
                        // Only the list inside the wrapper reaches the view, which uses its own
                        // page to decide whether to replace or append.
                        getView().showSchoolData(data.getData());
                    }

                    @Override
                    public void _onError(int status, String msg) {
                        // Every failure, whatever its status or message, ends in the same
                        // showError call.
                        getView().showError();
                    }
                });
    }
}
