package com.privetix.common.factory.presenter;

/**
 * Presenter that keeps the view it was made for.
 */
public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter {

    private final T mView;

    public BasePresenter(T view) {
        mView = view;
    }

    protected T getView() {
        return mView;
    }
}
