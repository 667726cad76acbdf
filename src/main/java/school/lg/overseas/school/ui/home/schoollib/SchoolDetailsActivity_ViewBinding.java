/*
 * Looks up the views of the school details screen by id, stores each one in the matching field of
 * SchoolDetailsActivity, and sends taps on six of them to the activity's single onViewClicked
 * handler. The constructor does every lookup at once. It also keeps the six clickable views in
 * their own fields, so unbind can later detach their listeners after it nulls every field on the
 * activity. The constructor must run before unbind, and unbind may run only once; a second call
 * throws.
 */
package school.lg.overseas.school.ui.home.schoollib;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.BaseWebView;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, which is how a repeat call
   * is detected.
   */
  private SchoolDetailsActivity target;

  /**
   * This field and the five below hold the clickable views whose listeners are set in the
   * constructor, so unbind can clear those listeners without looking the views up again.
   */
  private View view7f090077;

  private View view7f0901bf;

  private View view7f09045d;

  private View view7f0900cd;

  private View view7f0903d0;

  private View view7f09008c;

  @UiThread
  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The same View is cast into the field and then given a listener. This pattern repeats for
    // ivShare, website, commend, tvAssessment and btConsulting.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090077 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst reaches the activity once. It
    // passes the tapped view, so onViewClicked must tell the six sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.schoolLogo = Utils.findRequiredViewAsType(source, R.id.school_logo, "field 'schoolLogo'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address_1, "field 'address1'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.position1 = Utils.findRequiredViewAsType(source, R.id.position_1, "field 'position1'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.schoolRanking1 = Utils.findRequiredViewAsType(source, R.id.school_ranking_1, "field 'schoolRanking1'", TextView.class);
    target.schoolRanking = Utils.findRequiredViewAsType(source, R.id.school_ranking, "field 'schoolRanking'", TextView.class);
    target.website1 = Utils.findRequiredViewAsType(source, R.id.website_1, "field 'website1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onViewClicked'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", TextView.class);
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // synopsis is bound as the app's BaseWebView rather than a plain view, so the layout must
    // declare that class at this id.
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", BaseWebView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
    target.expenses = Utils.findRequiredViewAsType(source, R.id.expenses, "field 'expenses'", TextView.class);
    target.majorTitle = Utils.findRequiredViewAsType(source, R.id.major_title, "field 'majorTitle'", RecyclerView.class);
    target.majorContent = Utils.findRequiredViewAsType(source, R.id.major_content, "field 'majorContent'", RecyclerView.class);
    target.commendTitle = Utils.findRequiredViewAsType(source, R.id.commend_title, "field 'commendTitle'", TextView.class);
    target.allCommend = Utils.findRequiredViewAsType(source, R.id.all_commend, "field 'allCommend'", RecyclerView.class);
    target.commendNum = Utils.findRequiredViewAsType(source, R.id.commend_num, "field 'commendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commend, "field 'commend' and method 'onViewClicked'");
    target.commend = Utils.castView(view, R.id.commend, "field 'commend'", RelativeLayout.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assessment, "field 'tvAssessment' and method 'onViewClicked'");
    target.tvAssessment = Utils.castView(view, R.id.tv_assessment, "field 'tvAssessment'", TextView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // cvCollection is only stored here and gets no click listener from this binding.
    target.cvCollection = Utils.findRequiredViewAsType(source, R.id.cv_collection, "field 'cvCollection'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_consulting, "field 'btConsulting' and method 'onViewClicked'");
    target.btConsulting = Utils.castView(view, R.id.bt_consulting, "field 'btConsulting'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining containers are bound for the activity's own use and take no listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and clearing it before anything else makes a second unbind throw instead of
    // nulling the fields twice.
    SchoolDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so no view is used through
    // these fields after unbind.
    target.back = null;
    target.titleTv = null;
    target.ivShare = null;
    target.tvRanking = null;
    target.schoolLogo = null;
    target.tvMoney = null;
    target.tvName = null;
    target.address1 = null;
    target.address = null;
    target.position1 = null;
    target.position = null;
    target.schoolRanking1 = null;
    target.schoolRanking = null;
    target.website1 = null;
    target.website = null;
    target.synopsis = null;
    target.ranking = null;
    target.expenses = null;
    target.majorTitle = null;
    target.majorContent = null;
    target.commendTitle = null;
    target.allCommend = null;
    target.commendNum = null;
    target.commend = null;
    target.tvAssessment = null;
    target.cvCollection = null;
    target.btConsulting = null;
    target.root = null;
    target.smartRefresh = null;
    target.titleIv = null;
    target.scroll = null;

    // Each anonymous listener captures the activity as target. Removing the listeners keeps the
    // views from holding the activity reachable after unbind.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
