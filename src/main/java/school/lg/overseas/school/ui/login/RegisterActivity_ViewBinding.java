/*
 * Connects RegisterActivity's view fields to views looked up by id under a root view, and sends
 * clicks on five of them to onViewClicked. unbind clears those fields, detaches the listeners and
 * drops the activity reference. The single-argument constructor uses the window's decor view as
 * the root, so the activity's content must already be set when it runs.
 */
package school.lg.overseas.school.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private RegisterActivity target;

  /**
   * This and the other Click fields keep the clicked views so unbind can remove their listeners.
   */
  private View btRegisterClick;

  private View toPswLoginClick;

  private View toNoPswClick;

  private View tvBottomTipClick;

  private View ivAgreeClick;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given type.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_psw_login, "field 'toPswLogin' and method 'onViewClicked'");
    target.toPswLogin = Utils.castView(view, R.id.to_psw_login, "field 'toPswLogin'", TextView.class);
    toPswLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_no_psw, "field 'toNoPsw' and method 'onViewClicked'");
    target.toNoPsw = Utils.castView(view, R.id.to_no_psw, "field 'toNoPsw'", TextView.class);
    toNoPswClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip' and method 'onViewClicked'");
    target.tvBottomTip = Utils.castView(view, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    tvBottomTipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    ivAgreeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox and protocol text are bound as fields only; their clicks are not routed.
    target.protocolCB = Utils.findRequiredViewAsType(source, R.id.protocolCB, "field 'protocolCB'", CheckBox.class);
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocolTv, "field 'protocolTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.btRegister = null;
    target.toPswLogin = null;
    target.toNoPsw = null;
    target.tvBottomTip = null;
    target.ivAgree = null;
    target.protocolCB = null;
    target.protocolTv = null;

    // Detaching listeners lets the views stop holding references back to the activity.
    btRegisterClick.setOnClickListener(null);
    btRegisterClick = null;
    toPswLoginClick.setOnClickListener(null);
    toPswLoginClick = null;
    toNoPswClick.setOnClickListener(null);
    toNoPswClick = null;
    tvBottomTipClick.setOnClickListener(null);
    tvBottomTipClick = null;
    ivAgreeClick.setOnClickListener(null);
    ivAgreeClick = null;
  }
}
