/*
 * Binds NewHomeMsgActivity's content_ll and msg_rv views from the window's decor view, and
 * connects a debounced click on content_ll to the activity's onViewClicked. unbind sets both
 * fields to null and removes the listener. Because target is cleared on the first unbind, a second
 * call throws.
 */
package school.lg.overseas.school.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class NewHomeMsgActivity_ViewBinding implements Unbinder {
  private NewHomeMsgActivity target;

  private View contentLlView;

  @UiThread
  public NewHomeMsgActivity_ViewBinding(NewHomeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeMsgActivity_ViewBinding(final NewHomeMsgActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View because the same view both fills the field and takes the
    // click listener.
    view = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLl' and method 'onViewClicked'");
    target.contentLl = Utils.castView(view, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // Kept so that unbind can detach the click listener after the activity's fields are cleared.
    contentLlView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a double
    // tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.msgRv = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'msgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLl = null;
    target.msgRv = null;

    // Removing the listener drops its reference to target, so the view no longer holds the unbound
    // activity.
    contentLlView.setOnClickListener(null);
    contentLlView = null;
  }
}
