/*
 * Binds CaseListActivity's back button, title and fragment frame by id and sends taps on back to
 * onViewClicked; unbind nulls those fields and detaches the back listener.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class CaseListActivity_ViewBinding implements Unbinder {
  private CaseListActivity target;

  private View view7f090077;

  @UiThread
  public CaseListActivity_ViewBinding(CaseListActivity target) {
    // Searches the window's decor view, so setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseListActivity_ViewBinding(final CaseListActivity target, View source) {
    this.target = target;

    View view;
    // If the back id is missing, this throws with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rlFrameLayout = Utils.findRequiredViewAsType(source, R.id.rl_frameLayout, "field 'rlFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseListActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.rlFrameLayout = null;

    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
