/*
 * Finds the fragment's six views by id in the inflated layout, stores them in its package-visible
 * fields and attaches a debounced avatar tap handler that calls onViewClicked. unbind reverses
 * this only once: it nulls the fields and detaches the handler, and a second call throws
 * IllegalStateException.
 */
package school.lg.overseas.school.ui.apply.offical;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;

public class ApplicationSchemeFragmentV2_ViewBinding implements Unbinder {
  private ApplicationSchemeFragmentV2 target;

  /**
   * Kept so that unbind can detach the avatar's click listener.
   */
  private View view7f0901aa;

  @UiThread
  public ApplicationSchemeFragmentV2_ViewBinding(final ApplicationSchemeFragmentV2 target,
      View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view7f0901aa = view;
    // The debouncing listener ignores taps that come before the previous tap's re-enable runs on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickName, "field 'tvUserNickName'", TextView.class);
    target.tvUserGoalSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_goal_school, "field 'tvUserGoalSchool'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.nameNodata = Utils.findRequiredViewAsType(source, R.id.name_nodata, "field 'nameNodata'", FrameLayout.class);
    target.nameData = Utils.findRequiredViewAsType(source, R.id.sc_data, "field 'nameData'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationSchemeFragmentV2 target = this.target;
    // Nulling target first makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserNickName = null;
    target.tvUserGoalSchool = null;
    target.rlParent = null;
    target.nameNodata = null;
    target.nameData = null;

    // Detaching the listener drops the handler's captured reference to the fragment.
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
