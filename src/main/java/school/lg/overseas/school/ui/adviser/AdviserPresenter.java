/*
 * Runs the adviser screen's three network requests through HttpUtil and sends each result to the
 * view callback defined in AdviserConstruct. Every request is composed with the view's
 * bindLifecycle transformer and handled by an AweSomeSubscriber, which splits the outcome into
 * _onNext and _onError. Success callbacks check that the view is still attached before touching
 * it.
 */
package school.lg.overseas.school.ui.adviser;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.factory.presenter.BasePresenter;

import school.lg.overseas.school.base.rx.AweSomeSubscriber;
import school.lg.overseas.school.bean.AdviserDetailData;
import school.lg.overseas.school.bean.ResultBean;
import school.lg.overseas.school.http.HttpUtil;

public class AdviserPresenter extends BasePresenter<AdviserConstruct.View> implements AdviserConstruct.Presenter {
    public AdviserPresenter(AdviserConstruct.View view) {
        super(view);
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.Presenter
    public void getAdviserData(String id) {
        if (getView() != null) {
            // The loading indicator is hidden again in both _onNext and _onError, so each request
            // that starts it also ends it.
            getView().showLoading();
        }
        // The parsed AdviserDetailData goes to the view in one piece, and the activity takes the
        // profile, WeChat, tag and label lists from it.
        HttpUtil.adviserDetail(id).compose(getView().bindLifecycle()).subscribe(new AweSomeSubscriber<AdviserDetailData>() {
            public void _onNext(AdviserDetailData data) {
                if (AdviserPresenter.this.getView() != null) {
                    AdviserPresenter.this.getView().hideLoading();
                    AdviserPresenter.this.getView().showAdviserData(data);
                }
            }

            @Override // school.lg.overseas.school.base.rx.AweSomeSubscriber
            public void _onError(int code, String msg) {
                if (AdviserPresenter.this.getView() != null) {
                    AdviserPresenter.this.getView().hideLoading();
                }
            }
        });
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.Presenter
    public void getAdviserCase(String id) {
        HttpUtil.getAdviserCase(id).compose(getView().bindLifecycle()).subscribe(new AweSomeSubscriber<ResultBean<AdviserDetailData>>() {
            public void _onNext(ResultBean<AdviserDetailData> data) {
                if (AdviserPresenter.this.getView() != null) {
                    // Only the list inside the result's data reaches the view; showCaseData hides
                    // the case section when that list is null or empty.
                    AdviserPresenter.this.getView().showCaseData(data.getData().getList());
                }
            }

            // Failures are ignored, so the case section keeps whatever it last showed.
            @Override // school.lg.overseas.school.base.rx.AweSomeSubscriber
            public void _onError(int code, String msg) {
            }
        });
    }

    @Override // school.lg.overseas.school.ui.adviser.AdviserConstruct.Presenter
    public void commitQuestion(String id, String question) {
        HttpUtil.commitAdviserQuestion(id, question).compose(getView().bindLifecycle()).subscribe(new AweSomeSubscriber<ResultBean<AdviserDetailData>>() {
            public void _onNext(ResultBean<AdviserDetailData> resultBean) {
                // Code 1 counts as success. Any other code shows the server's message in a toast,
                // and so does a success that arrives after the view has detached.
                if (resultBean.getCode() != 1 || AdviserPresenter.this.getView() == null) {
                    ToastUtils.showShort(resultBean.getMessage());
                } else {
                    AdviserPresenter.this.getView().showCommitResult();
                }
            }

            @Override // school.lg.overseas.school.base.rx.AweSomeSubscriber
            public void _onError(int code, String msg) {
                // Network or parsing failures show the error message in a toast, and the question
                // pop-up stays open.
                ToastUtils.showShort(msg);
            }
        });
    }
}
