/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and assigns it. It also stores the five click views here so unbind can detach their listeners
 * later. unbind undoes all of this once by nulling every bound field on the activity and every
 * stored listener, and a second call throws.
 */
package school.lg.overseas.school.ui.found.community.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.BaseWebView;

public class AbroadInformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and that is how a repeat call is detected.
   */
  private AbroadInformationDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View backClick;
  private View titleRightClick;
  private View titleImgClick;
  private View errorClick;
  private View contentClick;

  /**
   * Binding to an activity uses its window's decor view as the root for every id lookup.
   */
  public AbroadInformationDetailActivity_ViewBinding(AbroadInformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each click view is looked up once, cast into its field, stored in its click field and given a
   * listener, in the order of the activity's fields.
   */
  public AbroadInformationDetailActivity_ViewBinding(
      final AbroadInformationDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, so a layout lacking any of
    // these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener drops a click that comes right after another, then passes the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_img, "field 'titleImg' and method 'onViewClicked'");
    target.titleImg = Utils.castView(view, R.id.title_img, "field 'titleImg'", ImageView.class);
    titleImgClick = view;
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
    errorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recommend, "field 'hotRecommend'", RecyclerView.class);
    // line is declared as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.commendTitle = Utils.findRequiredViewAsType(source, R.id.commend_title, "field 'commendTitle'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.allCommendTitle = Utils.findRequiredViewAsType(source, R.id.all_commend_title, "field 'allCommendTitle'", RelativeLayout.class);
    target.allCommend = Utils.findRequiredViewAsType(source, R.id.all_commend, "field 'allCommend'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'onViewClicked'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    contentClick = view;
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
    target.netScrollView = Utils.findRequiredViewAsType(source, R.id.net_scroll_view, "field 'netScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled.
    AbroadInformationDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.content = null;
    target.commendNum = null;
    target.collection = null;
    target.commendRl = null;
    target.root = null;
    target.netScrollView = null;

    // Listeners are removed through the stored views, because the activity's own fields were
    // already nulled above.
    backClick.setOnClickListener(null);
    backClick = null;
    titleRightClick.setOnClickListener(null);
    titleRightClick = null;
    titleImgClick.setOnClickListener(null);
    titleImgClick = null;
    errorClick.setOnClickListener(null);
    errorClick = null;
    contentClick.setOnClickListener(null);
    contentClick = null;
  }
}
