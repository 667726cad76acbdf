/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * tv_kefu to onViewClicked. The constructor performs every lookup at once on the UI thread. unbind
 * reverses that work, nulling each field and removing the click listener, and it may succeed only
 * once.
 */
package school.lg.overseas.school.ui.apply.offical;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;

public class ApplicationSchemeNoDataFragment_ViewBinding implements Unbinder {
  private ApplicationSchemeNoDataFragment target;

  private View kefuClickView;

  @UiThread
  public ApplicationSchemeNoDataFragment_ViewBinding(final ApplicationSchemeNoDataFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickName, "field 'tvUserNickName'", TextView.class);
    target.tvUserGoalSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_goal_school, "field 'tvUserGoalSchool'", TextView.class);
    target.slTop = Utils.findRequiredViewAsType(source, R.id.sl_top, "field 'slTop'", ConstraintLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // tv_kefu is fetched untyped so the same view both fills the field and receives the listener;
    // the raw reference is kept in kefuClickView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    kefuClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, limiting repeated activity starts
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationSchemeNoDataFragment target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.ivHead = null;
    target.tvUserNickName = null;
    target.tvUserGoalSchool = null;
    target.slTop = null;
    target.rlParent = null;
    target.tvKefu = null;

    // The listener is removed through the kept reference because target.tvKefu has already been
    // nulled at this point.
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
  }
}
