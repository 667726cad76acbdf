/*
 * Runs the case detail screen's three network actions and reports the results to the attached
 * view. Each method shows loading, takes an observable from HttpUtil, ties it to the view's
 * lifecycle with bindLifecycle, and handles the reply in an AweSomeSubscriber. A reply counts as
 * success only when its code equals 1. An error shows its message as a toast.
 */
package school.lg.overseas.school.ui.example.activity.casedetail;

import com.privetix.common.factory.presenter.BasePresenter;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.CaseDetailResult;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;
import school.lg.overseas.school.utils.MyToastUtils;

public class CaseDetailPresenter extends BasePresenter<CaseDetailConstruct.View> implements CaseDetailConstruct.Presenter {

    public CaseDetailPresenter(CaseDetailConstruct.View view) {
        super(view);
    }

    @Override
    public void loadCaseDetail(String id) {
        if (getView() != null) {
            getView().showLoading();
        }
        HttpUtil.getCaseDetailNew(id)
                .compose(getView().bindLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean<CaseDetailResult>>() {
                    @Override
                    public void _onNext(ResultBean<CaseDetailResult> mCaseDetailResultResultBean) {
                        // Only a non-null reply with code 1 reaches the view. Any other code is
                        // dropped with no toast, so the screen gets no data and no message.
                        if (mCaseDetailResultResultBean != null && mCaseDetailResultResultBean.getCode() == 1) {
                            if (getView() != null) {
                                getView().setCaseDetail(mCaseDetailResultResultBean.getData());
                            }
                        }
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(msg);
                    }

                    // The loading indicator is hidden here, after the base completion handling,
                    // rather than in _onNext. The _onError branch above only shows the toast.
                    @Override
                    public void _onComplete() {
                        super._onComplete();
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
    /**
     * Sends the collect request for caseId. The view hears of success only on code 1, and loading
     * is hidden on both the result path and the error path.
     */
    @Override
    public void caseCollect(String caseId,boolean isCollect) {
        getView().showLoading();
        HttpUtil.caseCollect(caseId)
                .compose(getView().bindLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 1) {
                            getView().caseCollectSuccess();
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(msg);
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Submits name, mobile and caseId as a reservation. caseSubmitReserveSuccess fires only on
     * code 1, and loading is hidden after any reply or error.
     */
    @Override
    public void caseSubmitReserve(String name, String mobile, String caseId) {
        getView().showLoading();
        HttpUtil.caseSubmitReserve(name, mobile, caseId)
                .compose(getView().bindLifecycle())
                .subscribe(new AweSomeSubscriber<ResultBean>() {
                    @Override
                    public void _onNext(ResultBean resultBean) {
                        if (resultBean.getCode() == 1) {
                            getView().caseSubmitReserveSuccess();
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(int code, String msg) {
                        MyToastUtils.showNormalToast(msg);
                        getView().hideLoading();
                    }
                });
    }
}
