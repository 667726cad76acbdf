/*
 * Connects a TopicSectionFragment to its layout: the constructor finds the tab list and the pager
 * by id in the given view and assigns them to the fragment's fields, and unbind clears them. If a
 * view is missing or has another type, the lookup throws an exception that names the field.
 */
package school.lg.overseas.school.ui.found.questionanswer.topic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.overscroll.NoScrollViewPager;

public class TopicSectionFragment_ViewBinding implements Unbinder {
  private TopicSectionFragment target;

  public TopicSectionFragment_ViewBinding(TopicSectionFragment target, View source) {
    this.target = target;

    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TopicSectionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;
    target.viewPager = null;
  }
}
