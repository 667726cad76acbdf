/*
 * Butter Knife binder that finds the CommenWebView with id web in OnlineActivity's views and
 * assigns it to target.web. unbind clears the field again.
 */
package school.lg.overseas.school.ui.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.CommenWebView;

public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  public OnlineActivity_ViewBinding(OnlineActivity target) {
    // With no explicit root view, the search uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineActivity_ViewBinding(OnlineActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", CommenWebView.class);
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // A second unbind throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
