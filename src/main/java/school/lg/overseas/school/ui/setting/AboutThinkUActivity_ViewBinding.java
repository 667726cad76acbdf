/*
 * Connects the about screen's version text view to its activity field by looking it up under a
 * given root view, and releases that reference again on unbind.
 */
package school.lg.overseas.school.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class AboutThinkUActivity_ViewBinding implements Unbinder {
  private AboutThinkUActivity target;

  @UiThread
  public AboutThinkUActivity_ViewBinding(AboutThinkUActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole activity
    // layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutThinkUActivity_ViewBinding(AboutThinkUActivity target, View source) {
    this.target = target;

    target.versonCode = Utils.findRequiredViewAsType(source, R.id.verson_code, "field 'versonCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutThinkUActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versonCode = null;
  }
}
