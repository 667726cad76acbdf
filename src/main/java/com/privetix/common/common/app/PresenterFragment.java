package com.privetix.common.common.app;

import android.view.View;

import com.privetix.common.common.widget.ProgressDialog;
import com.privetix.common.factory.presenter.BaseContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Fragment that is the view of an MVP contract. The presenter comes from initPresenter, made in
 * initBefore, so it exists before initWidget and initData.
 */
public abstract class PresenterFragment<P extends BaseContract.Presenter> extends Fragment
        implements BaseContract.View<P> {

    protected P mPresenter;
    private ProgressDialog mLoading;

    @Override
    protected void initBefore(View root) {
        super.initBefore(root);
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void showLoading() {
        if (getContext() == null) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(getContext());
        }
        mLoading.showProgressDialog();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissProgressDialogContinue();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onDestroy() {
        hideLoading();
        mLoading = null;
        super.onDestroy();
    }
}
