/*
 * Binds LoginActivity's annotated views. The constructor finds three required views and fails fast
 * if one is missing or of the wrong type. Taps on the one-tap label go through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package school.lg.overseas.school.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvOneLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_one_login, "field 'tvOneLogin' and method 'onViewClicked'");
    target.tvOneLogin = Utils.castView(view, R.id.tv_one_login, "field 'tvOneLogin'", TextView.class);
    // Kept so that unbind can remove the click listener from it.
    tvOneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.checkboxLogin = Utils.findRequiredViewAsType(source, R.id.checkboxLogin, "field 'checkboxLogin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneLogin = null;
    target.tvBottomTip = null;
    target.checkboxLogin = null;

    tvOneLoginView.setOnClickListener(null);
    tvOneLoginView = null;
  }
}
