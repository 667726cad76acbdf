/*
 * Finds the fragment_fl container in the activity's view tree and stores it in the activity's
 * fragmentFl field, then clears that field again on unbind.
 */
package school.lg.overseas.school.ui.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class NewHomeFragmentActivity_ViewBinding implements Unbinder {
  private NewHomeFragmentActivity target;

  @UiThread
  public NewHomeFragmentActivity_ViewBinding(NewHomeFragmentActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeFragmentActivity_ViewBinding(NewHomeFragmentActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a FrameLayout, and the quoted field name
    // appears in that error.
    target.fragmentFl = Utils.findRequiredViewAsType(source, R.id.fragment_fl, "field 'fragmentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragmentActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentFl = null;
  }
}
