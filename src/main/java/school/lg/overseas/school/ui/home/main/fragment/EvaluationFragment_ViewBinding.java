/*
 * Connects the evaluation fragment's three tappable views to its click handler and removes that
 * wiring on unbind. The constructor must run against the inflated root before any click can reach
 * the fragment, and unbind may run only once.
 */
package school.lg.overseas.school.ui.home.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  private View llEvBg;

  private View llEvSchool;

  private View llEvAdmi;

  public EvaluationFragment_ViewBinding(final EvaluationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source layout, so a layout lacking any of
    // the three views fails at bind time; the string only names the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_ev_bg, "method 'onViewClicked'");
    llEvBg = view;
    // The debouncing listener ignores a repeat click that comes before its debounce resets, so a
    // fast double tap normally opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ev_school, "method 'onViewClicked'");
    llEvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ev_admi, "method 'onViewClicked'");
    llEvAdmi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that are already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' references to the fragment before the fields are
    // cleared.
    llEvBg.setOnClickListener(null);
    llEvBg = null;
    llEvSchool.setOnClickListener(null);
    llEvSchool = null;
    llEvAdmi.setOnClickListener(null);
    llEvAdmi = null;
  }
}
