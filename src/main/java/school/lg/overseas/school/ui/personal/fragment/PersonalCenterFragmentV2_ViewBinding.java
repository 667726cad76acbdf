/*
 * Connects PersonalCenterFragmentV2's view fields and its onViewClicked handler to a layout. The
 * constructor looks up each view by id, casts it and assigns it to the fragment, and it gives six
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. It keeps those six
 * views in its own fields so that unbind can later detach their listeners. unbind also nulls every
 * fragment field, and it may run only once.
 */
package school.lg.overseas.school.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;

public class PersonalCenterFragmentV2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the binding has already been released.
   */
  private PersonalCenterFragmentV2 target;

  /**
   * This field and the five below hold the clickable views, one each, kept only so unbind can
   * remove their listeners.
   */
  private View view7f09043e;

  private View view7f0901fc;

  private View view7f0901fd;

  private View view7f0901e7;

  private View view7f09020a;

  private View view7f0901f4;

  @UiThread
  public PersonalCenterFragmentV2_ViewBinding(final PersonalCenterFragmentV2 target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the quoted field or method when the
    // id is missing or has the wrong type, so the layout must contain every id used here.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    view7f09043e = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, then passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_collection_num, "field 'tvCollectionNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // ll_question, ll_answer and ll_collection have no fragment fields, so only a listener is set
    // on them and the view is stored here alone.
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "method 'onViewClicked'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
    view7f0901f4 = view;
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
    PersonalCenterFragmentV2 target = this.target;
    // A second unbind throws instead of failing on the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from touching views of a layout that is no longer
    // bound.
    target.userName = null;
    target.userHead = null;
    target.tvFansNum = null;
    target.llFans = null;
    target.tvFollowNum = null;
    target.llFollow = null;
    target.tvQuestionNum = null;
    target.tvAnswerNum = null;
    target.tvCollectionNum = null;
    target.rvList = null;

    // Removing each listener breaks the link from the view to the captured target, and nulling the
    // field lets the view be released.
    view7f09043e.setOnClickListener(null);
    view7f09043e = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
