/*
 * Pairs each presenter request with the view callback that receives its result: getAdviserData
 * leads to showAdviserData, getAdviserCase to showCaseData, and commitQuestion to showCommitResult
 * on success.
 */
package school.lg.overseas.school.ui.adviser;

import com.privetix.common.factory.presenter.BaseContract;

import java.util.List;

import school.lg.overseas.school.bean.AdviserDetailData;
import school.lg.overseas.school.bean.school.CaseBean;

public class AdviserConstruct {
    public interface Presenter extends BaseContract.Presenter {
        void getAdviserData(String id);

        void getAdviserCase(String id);

        void commitQuestion(String id, String str);
    }

    public interface View extends BaseContract.View<Presenter> {
        void showAdviserData(AdviserDetailData adviserDetailData);

        void showCaseData(List<CaseBean> list);

        void showCommitResult();
    }
}
