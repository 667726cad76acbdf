/*
 * Base for dialogs that open at the bottom of the screen. onCreateView inflates the subclass
 * layout, binds it with ButterKnife, then calls initViewData, so that hook can already use bound
 * fields. onStart runs once the dialog exists and then places its window.
 */
package school.lg.overseas.school.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog that sits at the bottom of the screen, full width; subclasses give its layout and fill it.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected abstract int getRootViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getRootViewId(), container, false);
        ButterKnife.bind(this, root);
        initViewData();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog there is no window to place, so the layout is left as it is.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The width fills the screen and the height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Empty by default; it runs after binding and before the root is returned.
     */
    protected void initViewData() {
    }
}
