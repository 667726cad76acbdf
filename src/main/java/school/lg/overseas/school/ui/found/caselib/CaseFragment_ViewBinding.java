/*
 * Connects CaseFragment's annotated fields to views found by id in the inflated layout and routes
 * taps on the three header rows to onViewClicked. The three clickable rows are also kept here so
 * that unbind can detach their listeners after nulling the fragment's fields, and the target field
 * serves as the bound flag.
 */
package school.lg.overseas.school.ui.found.caselib;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  /**
   * Held only so unbind can remove the click listener set on this same view.
   */
  private View view7f0901f1;

  private View view7f0901ef;

  private View view7f0901f0;

  @UiThread
  public CaseFragment_ViewBinding(final CaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from the layout, so a renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_case_new, "field 'llCaseNew' and method 'onViewClicked'");
    target.llCaseNew = Utils.castView(view, R.id.ll_case_new, "field 'llCaseNew'", LinearLayout.class);
    view7f0901f1 = view;
    // DebouncingOnClickListener drops rapid repeated taps, then forwards the tapped view to
    // onViewClicked, where its id selects the category.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCaseNew = Utils.findRequiredViewAsType(source, R.id.fl_case_new, "field 'flCaseNew'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_case_abroad, "field 'llCaseAbroad' and method 'onViewClicked'");
    target.llCaseAbroad = Utils.castView(view, R.id.ll_case_abroad, "field 'llCaseAbroad'", LinearLayout.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCaseAbroad = Utils.findRequiredViewAsType(source, R.id.fl_case_abroad, "field 'flCaseAbroad'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_case_high, "field 'llCaseHigh' and method 'onViewClicked'");
    target.llCaseHigh = Utils.castView(view, R.id.ll_case_high, "field 'llCaseHigh'", LinearLayout.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flCaseHigh = Utils.findRequiredViewAsType(source, R.id.fl_case_high, "field 'flCaseHigh'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCaseNew = null;
    target.flCaseNew = null;
    target.llCaseAbroad = null;
    target.flCaseAbroad = null;
    target.llCaseHigh = null;
    target.flCaseHigh = null;

    // Detaching each listener drops the anonymous listener object, which holds a reference to the
    // fragment.
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
  }
}
