/*
 * Binds the search fragment's views and click handlers to its fields, and later undoes that
 * binding. The constructor looks up each view by id in the given layout, stores it in the
 * fragment's field, and sends clicks on the three filter containers to onViewClicked. unbind
 * clears those fields and listeners, and it may be called only once.
 */
package school.lg.overseas.school.ui.home.main.fragment.school;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class SchoolSearchFrgment_ViewBinding implements Unbinder {
  private SchoolSearchFrgment target;

  /**
   * Kept so that unbind can remove the click listeners it set, even after the fragment's fields
   * are cleared.
   */
  private View countryRlView;
  private View rankingRlView;
  private View majorRlView;

  @UiThread
  public SchoolSearchFrgment_ViewBinding(final SchoolSearchFrgment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup throw, with the field name in
    // its message.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.country_rl, "field 'countryRl' and method 'onViewClicked'");
    target.countryRl = Utils.castView(view, R.id.country_rl, "field 'countryRl'", RelativeLayout.class);
    countryRlView = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // opens the pop-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ranking_rl, "field 'rankingRl' and method 'onViewClicked'");
    target.rankingRl = Utils.castView(view, R.id.ranking_rl, "field 'rankingRl'", RelativeLayout.class);
    rankingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'majorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.major_rl, "field 'majorRl' and method 'onViewClicked'");
    target.majorRl = Utils.castView(view, R.id.major_rl, "field 'majorRl'", RelativeLayout.class);
    majorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSearchFrgment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the bound views.
    target.countryTv = null;
    target.countryRl = null;
    target.rankingTv = null;
    target.rankingRl = null;
    target.majorTv = null;
    target.majorRl = null;
    target.nothing = null;
    target.listView = null;
    target.refresh = null;
    target.rl = null;

    // Removing the listeners drops each view's reference back to the fragment through its
    // anonymous listener.
    countryRlView.setOnClickListener(null);
    countryRlView = null;
    rankingRlView.setOnClickListener(null);
    rankingRlView = null;
    majorRlView.setOnClickListener(null);
    majorRlView = null;
  }
}
