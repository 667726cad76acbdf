/*
 * Template for fragment dialogs: onCreateView inflates the subclass's layout into mRootView, then
 * calls the initRootView hook, so subclasses can find and wire their views before the view is
 * returned.
 */
package school.lg.overseas.school.ui.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetix.common.common.widget.dialog.BaseDialogFragment;

/**
 * Dialog whose content is the layout of getRootViewId(); subclasses wire its views in initRootView.
 */
public abstract class BaseDialogView extends BaseDialogFragment {

    protected View mRootView;

    protected abstract int getRootViewId();

    protected void initRootView(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before initRootView runs, so the hook can look up views through mRootView.
        mRootView = inflater.inflate(getRootViewId(), container, false);
        initRootView(savedInstanceState);
        return mRootView;
    }
}
