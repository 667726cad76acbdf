/*
 * Connects ServiceApplyDetailActivity's fields to its layout. The constructor looks up each bound
 * id under the source view, casts it to the field's type and stores it in the activity. It also
 * attaches a debounced click listener to tvZiXun that calls onViewClicked. unbind nulls those
 * fields, removes the listener and may be called only once.
 */
package school.lg.overseas.school.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.CommenWebView;

public class ServiceApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ServiceApplyDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvZiXunView;

  @UiThread
  public ServiceApplyDetailActivity_ViewBinding(ServiceApplyDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceApplyDetailActivity_ViewBinding(final ServiceApplyDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvhhhhTitle = Utils.findRequiredViewAsType(source, R.id.tvhhhhTitle, "field 'tvhhhhTitle'", TextView.class);
    target.web1 = Utils.findRequiredViewAsType(source, R.id.web1, "field 'web1'", CommenWebView.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", CommenWebView.class);
    target.web3 = Utils.findRequiredViewAsType(source, R.id.web3, "field 'web3'", CommenWebView.class);
    target.tvPrcie = Utils.findRequiredViewAsType(source, R.id.tvPrcie, "field 'tvPrcie'", TextView.class);
    View view;
    // The view is looked up once and then cast separately, because the same view also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvZiXun, "field 'tvZiXun' and method 'onViewClicked'");
    target.tvZiXun = Utils.castView(view, R.id.tvZiXun, "field 'tvZiXun'", TextView.class);
    tvZiXunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvApplyGood = Utils.findRequiredViewAsType(source, R.id.rvApplyGood, "field 'rvApplyGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceApplyDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvhhhhTitle = null;
    target.web1 = null;
    target.web2 = null;
    target.web3 = null;
    target.tvPrcie = null;
    target.tvZiXun = null;
    target.rvApplyGood = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    tvZiXunView.setOnClickListener(null);
    tvZiXunView = null;
  }
}
