/*
 * Binds rvTab and viewPager of StudyingTheDynamicFragment by id from the inflated view, and fails
 * if either view is missing or of the wrong type. unbind nulls both fields so the fragment no
 * longer holds its views.
 */
package school.lg.overseas.school.ui.found.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class StudyingTheDynamicFragment_ViewBinding implements Unbinder {
  private StudyingTheDynamicFragment target;

  @UiThread
  public StudyingTheDynamicFragment_ViewBinding(StudyingTheDynamicFragment target, View source) {
    this.target = target;

    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyingTheDynamicFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.rvTab = null;
    target.viewPager = null;
  }
}
