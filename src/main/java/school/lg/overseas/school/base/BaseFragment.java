package school.lg.overseas.school.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import school.lg.overseas.school.utils.MyToastUtils;

/**
 * Base of the fragments that build their own view. onFragmentFirstVisible runs once, when the
 * view exists and the fragment is visible to the user for the first time.
 */
public abstract class BaseFragment extends Fragment {

    private boolean isViewCreated;
    private boolean isFirstVisible = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void checkFirstVisible() {
        if (isFirstVisible && isViewCreated && getUserVisibleHint()) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentFirstVisible() {
    }

    public void toast(String msg) {
        MyToastUtils.showNormalToast(getContext(), msg);
    }
}
