/*
 * Runs search requests for the search view and forwards the results, or a bare error signal, to
 * it. Both search methods share the searching field, so starting either kind cancels any search
 * still running. Every request is composed with the view's lifecycle binding. A click record is
 * sent separately and is not tracked, and its response decides whether the view goes on to handle
 * the clicked content.
 */
package school.lg.overseas.school.ui.search;

import com.privetix.common.factory.presenter.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.bean.SearchSchoolList;
import school.lg.overseas.school.http.HttpUtil;

class SearchPresenter extends BasePresenter<SearchConstruct.View> implements SearchConstruct.Presenter {

    /** The search in flight; a newer one cancels it, so a late older page can't replace the list. */
    private Disposable searching;

    public SearchPresenter(SearchConstruct.View view) {
        super(view);
    }

    @Override
    public void searchSchoolOrMajor(Map<String, String> map) {
        if (searching != null) searching.dispose();
        // subscribeWith returns the subscriber itself, which is kept as the handle that a later
        // search disposes of.
        searching = HttpUtil.searchSchool(map)
                .compose(getView().bindLifecycle())
                .subscribeWith(new AweSomeSubscriber<SearchSchoolList>() {
                    @Override
                    public void _onNext(SearchSchoolList searchSchoolBeans) {
                        // The whole result object is passed on, empty or not, and the view decides
                        // what to show.
                        getView().showData(searchSchoolBeans);
                    }

                    @Override
                    public void _onError(int errCode, String errMsg) {
                        // No message reaches the view; showError is called with no arguments.
                        getView().showError();
                    }
                });

    }

    @Override
    public void searchKnowledge(Map<String, String> map) {
        // Shares the field with searchSchoolOrMajor, so a knowledge search also cancels a pending
        // school or major search.
        if (searching != null) searching.dispose();
        searching = HttpUtil.getSearchResultActivities(map)
                .compose(getView().bindLifecycle())
                .subscribeWith(new AweSomeSubscriber<SearchSchoolList>() {
                    @Override
                    public void _onNext(SearchSchoolList searchSchoolBeans) {
                        getView().showData(searchSchoolBeans);
                    }

                    @Override
                    public void _onError(int errCode, String errMsg) {
                        getView().showError();
                    }
                });
    }

    @Override
    public void saveClickResult(int source, int cat, String keyword, String searchResult, String contentId) {
        // contentId is not sent. It is handed to dealClickAction once the save succeeds or fails.
        HttpUtil.searchAll(source, cat, keyword, searchResult)
                .compose(getView().bindLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        // A non-1 code skips dealClickAction silently, so the click leads nowhere.
                        if (resultBean.getCode() == 1) {
                            getView().dealClickAction(contentId);
                        }
                    }

                    @Override
                    public void _onError(int errCode, String errMsg) {
                        getView().dealClickAction(contentId);
                    }
                });
    }
}
