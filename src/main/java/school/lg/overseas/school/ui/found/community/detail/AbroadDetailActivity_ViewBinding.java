/*
 * Binds AbroadDetailActivity's annotated fields to views in a layout and wires its click handler.
 * The constructor finds each view by id under the given root, checks its type and assigns it to
 * the matching field. The five clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept in fields. unbind clears every field and detaches those
 * listeners, and it may run only once per binding.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.BaseWebView;

public class AbroadDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as cleared.
   */
  private AbroadDetailActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener; this one
   * holds the back view.
   */
  private View view2131296375;

  private View view2131297197;

  private View view2131296479;

  private View view2131297194;

  private View view2131296533;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, as
   * onCreate does before ButterKnife.bind.
   */
  @UiThread
  public AbroadDetailActivity_ViewBinding(AbroadDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadDetailActivity_ViewBinding(final AbroadDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the field and method description if the id is absent, so a
    // layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296375 = view;
    // Every click listener forwards to the same onViewClicked, which switches on the view id; the
    // debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_img, "field 'titleImg' and method 'onViewClicked'");
    target.titleImg = Utils.castView(view, R.id.title_img, "field 'titleImg'", ImageView.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web'", BaseWebView.class);
    target.laud = Utils.findRequiredViewAsType(source, R.id.laud, "field 'laud'", TextView.class);
    target.laudLl = Utils.findRequiredViewAsType(source, R.id.laud_ll, "field 'laudLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'error' and method 'onViewClicked'");
    target.error = Utils.castView(view, R.id.error, "field 'error'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recommend, "field 'hotRecommend'", RecyclerView.class);
    // line and lineSendRl are declared as plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.commendTitle = Utils.findRequiredViewAsType(source, R.id.commend_title, "field 'commendTitle'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.allCommendTitle = Utils.findRequiredViewAsType(source, R.id.all_commend_title, "field 'allCommendTitle'", RelativeLayout.class);
    target.allCommend = Utils.findRequiredViewAsType(source, R.id.all_commend, "field 'allCommend'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.lineSendRl = Utils.findRequiredView(source, R.id.line_send_rl, "field 'lineSendRl'");
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClicked'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commendNum = Utils.findRequiredViewAsType(source, R.id.commend_num, "field 'commendNum'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", CheckBox.class);
    target.commendRl = Utils.findRequiredViewAsType(source, R.id.commend_rl, "field 'commendRl'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.netScrollView, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.titleTv = null;
    target.titleRight = null;
    target.titleImg = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.attention = null;
    target.web = null;
    target.laud = null;
    target.laudLl = null;
    target.error = null;
    target.hotRecommend = null;
    target.line = null;
    target.commendTitle = null;
    target.commentNum = null;
    target.allCommendTitle = null;
    target.allCommend = null;
    target.refresh = null;
    target.lineSendRl = null;
    target.content = null;
    target.commendNum = null;
    target.collection = null;
    target.commendRl = null;
    target.root = null;
    target.netScrollView = null;

    // Removing each listener releases the reference its anonymous class holds to the target
    // activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
