/*
 * Pairs the presenter and view contracts for a case detail screen. The presenter loads, collects
 * or reserves a case, and the view receives the loaded result or a success signal for each action.
 */
package school.lg.overseas.school.ui.example.activity.casedetail;

import com.privetix.common.factory.presenter.BaseContract;

import school.lg.overseas.school.bean.CaseDetailResult;

public class CaseDetailConstruct {
    public interface Presenter extends BaseContract.Presenter {
        void loadCaseDetail(String caseid);

        void caseCollect(String caseId,boolean isCollect);

        void caseSubmitReserve(String name , String mobile,String caseId);
    }

    public interface View extends BaseContract.View<Presenter> {
        void setCaseDetail(CaseDetailResult community);

        void caseCollectSuccess();

        void caseSubmitReserveSuccess();
    }
}
