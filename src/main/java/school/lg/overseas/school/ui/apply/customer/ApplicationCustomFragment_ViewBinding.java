/*
 * Looks up the fragment's four bound views by id in the given root and assigns them to its fields,
 * failing if a view is missing or has the wrong type. unbind drops the target and nulls the same
 * fields, so it can run only once; a second call throws IllegalStateException.
 */
package school.lg.overseas.school.ui.apply.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;

public class ApplicationCustomFragment_ViewBinding implements Unbinder {
  private ApplicationCustomFragment target;

  @UiThread
  public ApplicationCustomFragment_ViewBinding(ApplicationCustomFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickName, "field 'tvUserNickName'", TextView.class);
    target.tvUserGoalSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_goal_school, "field 'tvUserGoalSchool'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.ivHead = null;
    target.tvUserNickName = null;
    target.tvUserGoalSchool = null;
    target.recyclerView = null;
  }
}
