package com.privetix.common.common.app;

import android.widget.Toast;

import com.privetix.common.common.widget.ProgressDialog;
import com.privetix.common.factory.presenter.BaseContract;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Activity that is the view of an MVP contract. The presenter comes from initPresenter, made in
 * initBefore, so it exists before initWidget and initData.
 */
public abstract class PresenterActivity<P extends BaseContract.Presenter> extends Activity
        implements BaseContract.View<P> {

    protected P mPresenter;
    private ProgressDialog mLoading;

    @Override
    protected void initBefore() {
        super.initBefore();
        mPresenter = initPresenter();
    }

    protected abstract P initPresenter();

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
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

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
