package com.privetix.common.factory.presenter;

import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * MVP contract base: the view and presenter that every *Construct extends.
 */
public interface BaseContract {

    interface View<T extends Presenter> {
        void showLoading();

        void hideLoading();

        /**
         * Ties a request to the view's lifecycle: compose(getView().bindLifecycle()).
         */
        <E> LifecycleTransformer<E> bindLifecycle();
    }

    interface Presenter {
    }

    interface RecyclerView<T extends Presenter, ViewMode> extends View<T> {
        QuikRecyclerAdapter<ViewMode> getRecyclerAdapter();

        void onAdapterDataChanged();
    }
}
