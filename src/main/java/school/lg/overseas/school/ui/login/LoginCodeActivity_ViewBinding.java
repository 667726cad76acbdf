/*
 * Connects LoginCodeActivity's annotated fields and click handlers to views under a given root.
 * The constructor finds each required view by id, casts it into the activity's field, and sets
 * debouncing click listeners that forward to onViewClicked(View) for the four buttons and to
 * onViewClicked() for the one-tap login view. The activity and the clicked views are kept here so
 * unbind can clear fields and detach listeners, and unbind may run only once.
 */
package school.lg.overseas.school.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.CodeTextView;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already released.
   */
  private LoginCodeActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; tvOneLoginView has no matching
   * field in the activity.
   */
  private View btLoginView;
  private View toPswLoginView;
  private View toForgetPswView;
  private View toRegistView;
  private View tvOneLoginView;

  /**
   * Uses the window's decor view as root, so every id is searched in the whole activity layout.
   */
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or of another type, with the
    // quoted text naming the field.
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    target.tvCodeView = Utils.findRequiredViewAsType(source, R.id.tv_code_view, "field 'tvCodeView'", CodeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding; all four buttons
    // share the View-taking handler, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_psw_login, "field 'toPswLogin' and method 'onViewClicked'");
    target.toPswLogin = Utils.castView(view, R.id.to_psw_login, "field 'toPswLogin'", TextView.class);
    toPswLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_forget_psw, "field 'toForgetPsw' and method 'onViewClicked'");
    target.toForgetPsw = Utils.castView(view, R.id.to_forget_psw, "field 'toForgetPsw'", TextView.class);
    toForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_regist, "field 'toRegist' and method 'onViewClicked'");
    target.toRegist = Utils.castView(view, R.id.to_regist, "field 'toRegist'", TextView.class);
    toRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.checkboxLogin = Utils.findRequiredViewAsType(source, R.id.checkboxLogin, "field 'checkboxLogin'", CheckBox.class);
    // Only a method is bound to this id, so the view is looked up and wired but never stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_one_login, "method 'onViewClicked'");
    tvOneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Releases the bindings; a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and nulled before the fields are cleared, so the check above
    // rejects any later call.
    this.target = null;

    target.etInputPhone = null;
    target.etInputCode = null;
    target.tvCodeView = null;
    target.btLogin = null;
    target.toPswLogin = null;
    target.toForgetPsw = null;
    target.toRegist = null;
    target.tvBottomTip = null;
    target.checkboxLogin = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    toPswLoginView.setOnClickListener(null);
    toPswLoginView = null;
    toForgetPswView.setOnClickListener(null);
    toForgetPswView = null;
    toRegistView.setOnClickListener(null);
    toRegistView = null;
    tvOneLoginView.setOnClickListener(null);
    tvOneLoginView = null;
  }
}
