/*
 * Pairs a view that has two state setters, one for no project and one for a project, with a
 * presenter that adds no methods to BaseContract.
 */
package school.lg.overseas.school.ui.apply.contract;

import com.privetix.common.factory.presenter.BaseContract;

public class ApplicationConstruct {
    public interface View extends BaseContract.View<Presenter> {

        void setNoProjectUI();

        void setProjectUI();
    }

    public interface Presenter extends BaseContract.Presenter {
    }
}
