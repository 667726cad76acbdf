/*
 * Binds a PersonCenterFragment to the views of its inflated layout and releases them again. The
 * constructor looks up each view by resource id under the given root and writes it into the
 * matching fragment field. For thirteen clickable views (the portrait and twelve rows) it installs
 * a debouncing click listener that forwards to the fragment's single onViewClicked method. It
 * keeps its own reference to each clickable view so that unbind can detach those listeners after
 * the fragment's fields are cleared, and unbind works only once per instance.
 */
package school.lg.overseas.school.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.overscroll.FastAndOverScrollScrollView;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the binding as already cleared.
   */
  private PersonCenterFragment target;

  /**
   * This field and the twelve like it hold the clickable views apart from the fragment's fields,
   * because unbind nulls those fields first and still needs the views to remove their listeners.
   */
  private View portraitClickView;

  private View fansRlClickView;

  private View followRlClickView;

  private View questionsRlClickView;

  private View answerRlClickView;

  private View collectionRlClickView;

  private View evaluationRlClickView;

  private View rlShareClickView;

  private View lastReadRlClickView;

  private View personalDataRlClickView;

  private View serviceRlClickView;

  private View feedbackRlClickView;

  private View rlMessageClickView;

  /**
   * Must run on the UI thread with source being the root of the fragment's layout. Each lookup is
   * required, so a missing id or a view of the wrong class fails here with an exception whose
   * message uses the quoted description text.
   */
  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // The name text is bound without a listener; only views whose description mentions
    // onViewClicked get one.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The shared local view is reused for every clickable entry, each following the same four
    // steps: find, cast into the field, remember for unbind, attach the listener.
    view = Utils.findRequiredView(source, R.id.portrait, "field 'portrait' and method 'onViewClicked'");
    target.portrait = Utils.castView(view, R.id.portrait, "field 'portrait'", CircleImageView.class);
    portraitClickView = view;
    // The debouncing listener suppresses rapid repeated taps so one press does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the tapped view, so onViewClicked has to tell
        // the rows apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // The portrait's surrounding layout is bound as a plain field; taps are only wired on the
    // portrait image itself.
    target.portraitRl = Utils.findRequiredViewAsType(source, R.id.portrait_rl, "field 'portraitRl'", RelativeLayout.class);
    // The fans, follow, questions, answer and collection rows each bind an icon, a label and a
    // count text before the clickable row container.
    target.fansIv = Utils.findRequiredViewAsType(source, R.id.fans_iv, "field 'fansIv'", ImageView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fans_tv, "field 'fansTv'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fans_num, "field 'fansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fans_rl, "field 'fansRl' and method 'onViewClicked'");
    target.fansRl = Utils.castView(view, R.id.fans_rl, "field 'fansRl'", RelativeLayout.class);
    fansRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_rl, "field 'followRl' and method 'onViewClicked'");
    target.followRl = Utils.castView(view, R.id.follow_rl, "field 'followRl'", RelativeLayout.class);
    followRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.questionsIv = Utils.findRequiredViewAsType(source, R.id.questions_iv, "field 'questionsIv'", ImageView.class);
    target.questionsTv = Utils.findRequiredViewAsType(source, R.id.questions_tv, "field 'questionsTv'", TextView.class);
    target.questionsNum = Utils.findRequiredViewAsType(source, R.id.questions_num, "field 'questionsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.questions_rl, "field 'questionsRl' and method 'onViewClicked'");
    target.questionsRl = Utils.castView(view, R.id.questions_rl, "field 'questionsRl'", RelativeLayout.class);
    questionsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.answerIv = Utils.findRequiredViewAsType(source, R.id.answer_iv, "field 'answerIv'", ImageView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.answerNum = Utils.findRequiredViewAsType(source, R.id.answer_num, "field 'answerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answer_rl, "field 'answerRl' and method 'onViewClicked'");
    target.answerRl = Utils.castView(view, R.id.answer_rl, "field 'answerRl'", RelativeLayout.class);
    answerRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collectionTv'", TextView.class);
    target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_rl, "field 'collectionRl' and method 'onViewClicked'");
    target.collectionRl = Utils.castView(view, R.id.collection_rl, "field 'collectionRl'", RelativeLayout.class);
    collectionRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the rows bind only an icon and the clickable container, with no label or count
    // field.
    target.evaluationIv = Utils.findRequiredViewAsType(source, R.id.evaluation_iv, "field 'evaluationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.evaluation_rl, "field 'evaluationRl' and method 'onViewClicked'");
    target.evaluationRl = Utils.castView(view, R.id.evaluation_rl, "field 'evaluationRl'", RelativeLayout.class);
    evaluationRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare rl_share as a LinearLayout or a subclass, unlike the other rows,
    // which are cast to RelativeLayout; any other class fails the cast.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", LinearLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lastReadIv = Utils.findRequiredViewAsType(source, R.id.last_read_iv, "field 'lastReadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.last_read_rl, "field 'lastReadRl' and method 'onViewClicked'");
    target.lastReadRl = Utils.castView(view, R.id.last_read_rl, "field 'lastReadRl'", RelativeLayout.class);
    lastReadRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personalDataIv = Utils.findRequiredViewAsType(source, R.id.personal_data_iv, "field 'personalDataIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_data_rl, "field 'personalDataRl' and method 'onViewClicked'");
    target.personalDataRl = Utils.castView(view, R.id.personal_data_rl, "field 'personalDataRl'", RelativeLayout.class);
    personalDataRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceIv = Utils.findRequiredViewAsType(source, R.id.service_iv, "field 'serviceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.service_rl, "field 'serviceRl' and method 'onViewClicked'");
    target.serviceRl = Utils.castView(view, R.id.service_rl, "field 'serviceRl'", RelativeLayout.class);
    serviceRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedbackIv = Utils.findRequiredViewAsType(source, R.id.feedback_iv, "field 'feedbackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.feedback_rl, "field 'feedbackRl' and method 'onViewClicked'");
    target.feedbackRl = Utils.castView(view, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This icon is bound with no listener of its own, and the message row below gets its listener
    // from its container.
    target.evaluateIv = Utils.findRequiredViewAsType(source, R.id.evaluate_iv, "field 'evaluateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is bound last and gets no listener.
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", FastAndOverScrollScrollView.class);
  }

  /**
   * Must be called at most once; subclasses that override it are required to call this version as
   * well.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonCenterFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as spent while the local copy is still used for
    // the nulling below.
    this.target = null;

    // Nulling every view field lets the view tree be garbage collected while the fragment object
    // itself lives on.
    target.name = null;
    target.portrait = null;
    target.portraitRl = null;
    target.fansIv = null;
    target.fansTv = null;
    target.fansNum = null;
    target.fansRl = null;
    target.followIv = null;
    target.followTv = null;
    target.followNum = null;
    target.followRl = null;
    target.questionsIv = null;
    target.questionsTv = null;
    target.questionsNum = null;
    target.questionsRl = null;
    target.answerIv = null;
    target.answerTv = null;
    target.answerNum = null;
    target.answerRl = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.collectionNum = null;
    target.collectionRl = null;
    target.evaluationIv = null;
    target.evaluationRl = null;
    target.rlShare = null;
    target.lastReadIv = null;
    target.lastReadRl = null;
    target.personalDataIv = null;
    target.personalDataRl = null;
    target.serviceIv = null;
    target.serviceRl = null;
    target.feedbackIv = null;
    target.feedbackRl = null;
    target.evaluateIv = null;
    target.rlMessage = null;
    target.all = null;

    // Each anonymous listener captured the fragment through the final constructor parameter, so
    // removing it drops the view's hidden reference back to the fragment.
    portraitClickView.setOnClickListener(null);
    portraitClickView = null;
    fansRlClickView.setOnClickListener(null);
    fansRlClickView = null;
    followRlClickView.setOnClickListener(null);
    followRlClickView = null;
    questionsRlClickView.setOnClickListener(null);
    questionsRlClickView = null;
    answerRlClickView.setOnClickListener(null);
    answerRlClickView = null;
    collectionRlClickView.setOnClickListener(null);
    collectionRlClickView = null;
    evaluationRlClickView.setOnClickListener(null);
    evaluationRlClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    lastReadRlClickView.setOnClickListener(null);
    lastReadRlClickView = null;
    personalDataRlClickView.setOnClickListener(null);
    personalDataRlClickView = null;
    serviceRlClickView.setOnClickListener(null);
    serviceRlClickView = null;
    feedbackRlClickView.setOnClickListener(null);
    feedbackRlClickView = null;
    // The message row is the last of the thirteen listeners; after this no field of this binding
    // refers to a view or to the fragment.
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
  }
}
