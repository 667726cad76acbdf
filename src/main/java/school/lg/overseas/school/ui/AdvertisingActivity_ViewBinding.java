/*
 * Wires two views of AdvertisingActivity through ButterKnife. The constructor finds the ad image
 * and the countdown text in the source view. It stores them in the activity's fields and attaches
 * debounced click listeners that forward to target.onViewClicked. The found views are kept in
 * fields so unbind can detach their listeners. unbind clears the activity fields and the
 * references, and works only once per binding.
 */
package school.lg.overseas.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  private View view7f09005a;

  private View view7f090059;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // With no source given, the window's decor view is the root that ids are searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not present. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.advertising_img, "field 'advertisingImg' and method 'onViewClicked'");
    target.advertisingImg = Utils.castView(view, R.id.advertising_img, "field 'advertisingImg'", ImageView.class);
    view7f09005a = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising_counter_down, "field 'advertisingCounterDown' and method 'onViewClicked'");
    target.advertisingCounterDown = Utils.castView(view, R.id.advertising_counter_down, "field 'advertisingCounterDown'", TextView.class);
    view7f090059 = view;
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
    AdvertisingActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advertisingImg = null;
    target.advertisingCounterDown = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
