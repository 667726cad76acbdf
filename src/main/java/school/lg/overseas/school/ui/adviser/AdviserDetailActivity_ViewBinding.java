/*
 * Wires AdviserDetailActivity to its layout through ButterKnife. The constructor finds each
 * annotated view in the source view, checks and casts its type, and assigns it to the matching
 * activity field. It also attaches a debouncing click listener to four views, and each listener
 * forwards to onViewClicked. The four clickable views are kept in fields so that unbind can detach
 * their listeners after it clears every activity field, and unbind can run only once.
 */
package school.lg.overseas.school.ui.adviser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

import school.lg.overseas.school.R;

public class AdviserDetailActivity_ViewBinding implements Unbinder {
  private AdviserDetailActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can remove their listeners; the
   * digits in the names are not read anywhere.
   */
  private View view2131362481;

  private View view2131363067;

  private View view2131363278;

  private View view2131363295;

  public AdviserDetailActivity_ViewBinding(AdviserDetailActivity target) {
    // With no source given, the activity's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdviserDetailActivity_ViewBinding(final AdviserDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with an error naming the quoted field when the id is
    // missing or the view has the wrong type.
    target.adviserName = Utils.findRequiredViewAsType(source, R.id.adviserName, "field 'adviserName'", AutofitTextView.class);
    target.adviserHeader = Utils.findRequiredViewAsType(source, R.id.adviserHeader, "field 'adviserHeader'", ImageView.class);
    target.adviserLable = Utils.findRequiredViewAsType(source, R.id.adviserLable, "field 'adviserLable'", TextView.class);
    target.adviserRv = Utils.findRequiredViewAsType(source, R.id.adviserRv, "field 'adviserRv'", RecyclerView.class);
    target.schoolList = Utils.findRequiredViewAsType(source, R.id.schoolList, "field 'schoolList'", RecyclerView.class);
    target.detailScrollView = Utils.findRequiredViewAsType(source, R.id.detailScrollView, "field 'detailScrollView'", ScrollView.class);
    // Clickable views are found first and cast afterwards, because the raw view is also needed to
    // attach the listener and to keep a reference.
    view = Utils.findRequiredView(source, R.id.ivMBack, "field 'ivMBack' and method 'onViewClicked'");
    target.ivMBack = Utils.castView(view, R.id.ivMBack, "field 'ivMBack'", ImageView.class);
    view2131362481 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks and passes the remaining
    // ones to the activity's single click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view2131363067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adviserToolbar = Utils.findRequiredViewAsType(source, R.id.adviserToolbar, "field 'adviserToolbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommitQuestion, "field 'tvCommitQuestion' and method 'onViewClicked'");
    target.tvCommitQuestion = Utils.castView(view, R.id.tvCommitQuestion, "field 'tvCommitQuestion'", TextView.class);
    view2131363278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderTeacher, "field 'tvOrderTeacher' and method 'onViewClicked'");
    target.tvOrderTeacher = Utils.castView(view, R.id.tvOrderTeacher, "field 'tvOrderTeacher'", TextView.class);
    view2131363295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adviserInfo = Utils.findRequiredViewAsType(source, R.id.adviserInfo, "field 'adviserInfo'", TextView.class);
    target.tttt = Utils.findRequiredViewAsType(source, R.id.tttt, "field 'tttt'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RelativeLayout.class);
    target.rlCase = Utils.findRequiredViewAsType(source, R.id.rlCase, "field 'rlCase'", RelativeLayout.class);
    target.adviserServiceRv = Utils.findRequiredViewAsType(source, R.id.adviserServiceRv, "field 'adviserServiceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdviserDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail, even if the steps after it were to
    // throw.
    this.target = null;

    target.adviserName = null;
    target.adviserHeader = null;
    target.adviserLable = null;
    target.adviserRv = null;
    target.schoolList = null;
    target.detailScrollView = null;
    target.ivMBack = null;
    target.share = null;
    target.adviserToolbar = null;
    target.tvCommitQuestion = null;
    target.tvOrderTeacher = null;
    target.adviserInfo = null;
    target.tttt = null;
    target.llBottom = null;
    target.refresh = null;
    target.rlCase = null;
    target.adviserServiceRv = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbinding.
    view2131362481.setOnClickListener(null);
    view2131362481 = null;
    view2131363067.setOnClickListener(null);
    view2131363067 = null;
    view2131363278.setOnClickListener(null);
    view2131363278 = null;
    view2131363295.setOnClickListener(null);
    view2131363295 = null;
  }
}
