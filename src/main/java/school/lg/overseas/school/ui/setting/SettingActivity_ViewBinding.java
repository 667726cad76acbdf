/*
 * Binds the four settings rows to the activity's fields and sends their clicks to its single
 * onViewClicked handler. For each row the constructor finds the view, casts it, keeps it in a
 * private field and installs a debouncing listener. unbind later reverses all of this, using the
 * saved views to detach the listeners.
 */
package school.lg.overseas.school.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listeners, since the activity fields are already
   * nulled by the time the listeners are detached.
   */
  private View personInfoClickView;
  private View protocolTvClickView;
  private View aboutThinkUClickView;
  private View cleanTvClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the failure message names both
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.personInfo, "field 'personInfo' and method 'onViewClicked'");
    target.personInfo = Utils.castView(view, R.id.personInfo, "field 'personInfo'", TextView.class);
    personInfoClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolTv, "field 'protocolTv' and method 'onViewClicked'");
    target.protocolTv = Utils.castView(view, R.id.protocolTv, "field 'protocolTv'", TextView.class);
    protocolTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutThinkU, "field 'aboutThinkU' and method 'onViewClicked'");
    target.aboutThinkU = Utils.castView(view, R.id.aboutThinkU, "field 'aboutThinkU'", TextView.class);
    aboutThinkUClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanTv, "field 'cleanTv' and method 'onViewClicked'");
    target.cleanTv = Utils.castView(view, R.id.cleanTv, "field 'cleanTv'", TextView.class);
    cleanTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws instead of clearing twice, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personInfo = null;
    target.protocolTv = null;
    target.aboutThinkU = null;
    target.cleanTv = null;

    // Removing each listener breaks the link from the view back to the activity, so a view that
    // outlives the screen does not keep it in memory.
    personInfoClickView.setOnClickListener(null);
    personInfoClickView = null;
    protocolTvClickView.setOnClickListener(null);
    protocolTvClickView = null;
    aboutThinkUClickView.setOnClickListener(null);
    aboutThinkUClickView = null;
    cleanTvClickView.setOnClickListener(null);
    cleanTvClickView = null;
  }
}
