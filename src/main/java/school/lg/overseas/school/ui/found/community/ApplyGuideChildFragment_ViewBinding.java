/*
 * Assigns the fragment's rvApply and netScrollView fields from views found in the inflated layout,
 * and clears them again on unbind. The constructor must run after the layout is inflated, and
 * unbind may run only once.
 */
package school.lg.overseas.school.ui.found.community;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class ApplyGuideChildFragment_ViewBinding implements Unbinder {
  private ApplyGuideChildFragment target;

  public ApplyGuideChildFragment_ViewBinding(ApplyGuideChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'rvApply'", RecyclerView.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.netScrollView, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ApplyGuideChildFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApply = null;
    target.netScrollView = null;
  }
}
