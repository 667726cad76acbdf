/*
 * Connects the confirm view in a protocol dialog's root view to that dialog's click handler and
 * later detaches it; construct it once and unbind it once.
 */
package school.lg.overseas.school.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class ProtocolTipDialog_ViewBinding implements Unbinder {
  private ProtocolTipDialog target;

  private View tvSureView;

  public ProtocolTipDialog_ViewBinding(final ProtocolTipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tvSure, so a renamed id fails at bind time rather than on first
    // click.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
