/*
 * Finds the photo list RecyclerView in an activity's layout and assigns it to the activity's
 * photoList field, clearing that field on unbind.
 */
package school.lg.overseas.school.ui.dicovery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class ReleasePostActivity_ViewBinding implements Unbinder {
  private ReleasePostActivity target;

  public ReleasePostActivity_ViewBinding(ReleasePostActivity target) {
    // Uses the window's decor view so the lookup covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePostActivity_ViewBinding(ReleasePostActivity target, View source) {
    this.target = target;

    // Throws if photo_list is absent or not a RecyclerView.
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleasePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoList = null;
  }
}
