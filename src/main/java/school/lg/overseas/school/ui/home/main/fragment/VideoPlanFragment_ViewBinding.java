/*
 * Binds the recycler view of a VideoPlanFragment from its root view and clears it again in unbind.
 * The lookup fails if the id is missing or the view has another type.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class VideoPlanFragment_ViewBinding implements Unbinder {
    private VideoPlanFragment target;

    @UiThread
    public VideoPlanFragment_ViewBinding(VideoPlanFragment target, View source) {
        this.target = target;

        target.rvRecycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rvRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlanFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecycler = null;
    }
}
