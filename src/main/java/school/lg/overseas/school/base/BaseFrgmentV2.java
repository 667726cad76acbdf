/*
 * Base fragment for presenter screens. It binds ButterKnife views to the root in initBefore,
 * releases them in onDetach, and calls lazyData when the fragment becomes visible. That call
 * happens only while the inherited mIsFirstInitData flag is false and lazyData has not run yet.
 */
package school.lg.overseas.school.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privetix.common.common.app.PresenterFragment;
import com.privetix.common.factory.presenter.BaseContract;
import com.privetix.common.utils.LogUtil;

public abstract class BaseFrgmentV2<P extends BaseContract.Presenter> extends PresenterFragment<P> {

    /**
     * Set by lazyData. A subclass that overrides lazyData without calling super leaves it false,
     * and each later visible hint loads again.
     */
    private boolean   isDataLoaded = false;
    private Unbinder  unbinder;


    @Override
    protected void initBefore(View root) {
        super.initBefore(root);
        unbinder = ButterKnife.bind(this, root);
    }

    @Override
    protected P initPresenter() {
        return null;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The unbinder stays null when initBefore never ran, for example if the view was never
        // created.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logI(getClass().getSimpleName(), "setUserVisibleHint:" + isVisibleToUser);
        // Loads at most once, on the first visible hint after the view-based initialisation has
        // not already loaded data.
        if (isVisibleToUser && !mIsFirstInitData && !isDataLoaded) {
            //当前界面可见指的为当前添加的界面是可见状态
            lazyData();
            LogUtil.logI("测试isVisibleToUser", "----");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.logI("onHiddenChanged", getClass().getSimpleName() + "--->" + hidden);
    }


    protected void lazyData() {
        isDataLoaded = true;
        LogUtil.logI(getClass().getSimpleName(), "lazyData");
    }

}
