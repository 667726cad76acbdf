/*
 * Binds CommunityFragment's tab row and pager from an inflated view and clears those fields again
 * on unbind.
 */
package school.lg.overseas.school.ui.found.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tabRv = Utils.findRequiredViewAsType(source, R.id.tab_rv, "field 'tabRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRv = null;
    target.viewPager = null;
  }
}
