/*
 * Connects ChangePassActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each view by id, casts it to the field's type and stores it on
 * the target. For the four clickable views it also keeps a reference in its own field and installs
 * a debouncing click listener that forwards to onViewClicked. unbind reverses this: it nulls the
 * target's fields and detaches every listener it installed, and it may only be called once.
 */
package school.lg.overseas.school.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  private ChangePassActivity target;

  private View view7f0a02e5;

  private View view7f0a02e4;

  private View view7f0a00d7;

  private View view7f0a063b;

  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassActivity_ViewBinding(final ChangePassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, instead of leaving the field null.
    target.oldEt = Utils.findRequiredViewAsType(source, R.id.old_et, "field 'oldEt'", EditText.class);
    target.newEt = Utils.findRequiredViewAsType(source, R.id.new_et, "field 'newEt'", EditText.class);
    // The four clickable views are kept in view7f0a02e5 and its three sibling fields so that
    // unbind can remove exactly the listeners set here.
    view = Utils.findRequiredView(source, R.id.iv_see_psw_old, "field 'ivSeePswOld' and method 'onViewClicked'");
    target.ivSeePswOld = Utils.castView(view, R.id.iv_see_psw_old, "field 'ivSeePswOld'", ImageView.class);
    view7f0a02e5 = view;
    // DebouncingOnClickListener ignores taps that arrive in very quick succession, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_psw_new, "field 'ivSeePswNew' and method 'onViewClicked'");
    target.ivSeePswNew = Utils.castView(view, R.id.iv_see_psw_new, "field 'ivSeePswNew'", ImageView.class);
    view7f0a02e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_update, "field 'tvPhoneUpdate' and method 'onViewClicked'");
    target.tvPhoneUpdate = Utils.castView(view, R.id.tv_phone_update, "field 'tvPhoneUpdate'", TextView.class);
    view7f0a063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldEt = null;
    target.newEt = null;
    target.ivSeePswOld = null;
    target.ivSeePswNew = null;
    target.btOk = null;
    target.tvPhoneUpdate = null;

    // Detaching the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view7f0a02e5.setOnClickListener(null);
    view7f0a02e5 = null;
    view7f0a02e4.setOnClickListener(null);
    view7f0a02e4 = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a063b.setOnClickListener(null);
    view7f0a063b = null;
  }
}
