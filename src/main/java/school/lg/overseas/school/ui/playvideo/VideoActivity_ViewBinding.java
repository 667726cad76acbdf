/*
 * Connects the video screen's layout views to fields on VideoActivity and routes taps on three of
 * them to its onViewClicked handler. The constructor looks up each view under a source root and
 * stores the three clickable views in its own fields. unbind later nulls the activity's fields and
 * detaches those listeners, so it must run after construction and only once, since a second call
 * throws.
 */
package school.lg.overseas.school.ui.playvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lg.dengpan.videolibrary.view.VideoView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.web.BaseWebView;

/**
 * ButterKnife 视图绑定与解绑
 */

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private VideoActivity target;

  /**
   * Kept so unbind can remove the click listener set on the consult view.
   */
  private View view2131230831;

  private View view2131230769;

  private View view2131230736;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is absent under source or the
    // view is not of the requested type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.tDate = Utils.findRequiredViewAsType(source, R.id.t_date, "field 'tDate'", BaseWebView.class);
    // Fetched as a plain View first because the same instance is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.consult, "field 'consult' and method 'onViewClicked'");
    target.consult = Utils.castView(view, R.id.consult, "field 'consult'", TextView.class);
    view2131230831 = view;
    // The debouncing wrapper drops clicks that arrive in quick succession, then passes the tapped
    // view on so onViewClicked can tell consult, play and back apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlayTimeNow = Utils.findRequiredViewAsType(source, R.id.tv_play_time_now, "field 'tvPlayTimeNow'", TextView.class);
    target.playerSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'playerSeekBar'", SeekBar.class);
    target.tvPlayTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_play_time_all, "field 'tvPlayTimeAll'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'ivLeftBtn' and method 'onViewClicked'");
    target.ivLeftBtn = Utils.castView(view, R.id.back, "field 'ivLeftBtn'", ImageView.class);
    view2131230736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tDate = null;
    target.consult = null;
    target.ivPlay = null;
    target.tvPlayTimeNow = null;
    target.playerSeekBar = null;
    target.tvPlayTimeAll = null;
    target.llAudio = null;
    target.ivAudio = null;
    target.ivLeftBtn = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views no
    // longer keep the activity reachable.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230736.setOnClickListener(null);
    view2131230736 = null;
  }
}
