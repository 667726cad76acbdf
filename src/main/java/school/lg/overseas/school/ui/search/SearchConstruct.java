/*
 * Declares the search contract. The view receives result lists, an error signal and the content id
 * of a clicked result, and the presenter runs school-or-major and knowledge searches and records
 * result clicks.
 */
package school.lg.overseas.school.ui.search;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.Map;

import school.lg.overseas.school.bean.SearchSchoolList;

public class SearchConstruct {

    public interface View extends BaseContract.View<Presenter> {
        void showData(SearchSchoolList list);

        void showError();

        void dealClickAction(String contentId);
    }

    public interface Presenter extends BaseContract.Presenter {
        void searchSchoolOrMajor(Map<String, String> map);

        void searchKnowledge(Map<String, String> map);

        /**
         * dealClickAction runs with contentId unless the server turns this record down.
         */
        void saveClickResult(int source, int cat, String keyword, String searchResult, String contentId);
    }
}
