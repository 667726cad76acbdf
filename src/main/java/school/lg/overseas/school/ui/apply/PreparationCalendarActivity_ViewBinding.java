/*
 * Binds the calendar screen's views to the fields of a PreparationCalendarActivity and sends
 * clicks from four of them (back icon, year row, month row, confirm text) to its single
 * onViewClicked(View) handler. The constructor looks up each view by id under the source view,
 * casts it to the field's type and stores it. The four clickable views are also kept in private
 * fields so that unbind can detach their listeners. Call unbind at most once, after the
 * constructor; it clears every field the constructor set.
 */
package school.lg.overseas.school.ui.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import school.lg.overseas.school.R;

public class PreparationCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs. unbind also uses it as the "already cleared" flag and drops it
     * so the activity can be collected.
     */
    private PreparationCalendarActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners.
     */
    private View view7f0a02c1;
    private View view7f0a0354;
    private View view7f0a0353;
    private View view7f0a0634;

    public PreparationCalendarActivity_ViewBinding(PreparationCalendarActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PreparationCalendarActivity_ViewBinding(final PreparationCalendarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a02c1 = view;
        // The debouncing listener shares one enabled flag across all views. After a click it
        // ignores further clicks until a reset posted to the main thread has run, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use the one-step typed lookup instead of find-then-cast.
        target.tvParentTitle = Utils.findRequiredViewAsType(source, R.id.tv_parent_title, "field 'tvParentTitle'", TextView.class);
        target.tvStartYear = Utils.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_year, "field 'llStartYear' and method 'onViewClicked'");
        target.llStartYear = Utils.castView(view, R.id.ll_start_year, "field 'llStartYear'", LinearLayout.class);
        view7f0a0354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartMonth = Utils.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_start_month, "field 'llStartMonth' and method 'onViewClicked'");
        target.llStartMonth = Utils.castView(view, R.id.ll_start_month, "field 'llStartMonth'", LinearLayout.class);
        view7f0a0353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
        target.rvMoth = Utils.findRequiredViewAsType(source, R.id.rv_moth, "field 'rvMoth'", RecyclerView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view7f0a0634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChileTitle = Utils.findRequiredViewAsType(source, R.id.tv_chile_title, "field 'tvChileTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PreparationCalendarActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvParentTitle = null;
        target.tvStartYear = null;
        target.llStartYear = null;
        target.tvStartMonth = null;
        target.llStartMonth = null;
        target.rvWeek = null;
        target.rvMoth = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvOk = null;
        target.tvChileTitle = null;

        // Each anonymous listener captured the final target parameter, so clearing the listeners
        // stops these views from keeping the activity reachable.
        view7f0a02c1.setOnClickListener(null);
        view7f0a02c1 = null;
        view7f0a0354.setOnClickListener(null);
        view7f0a0354 = null;
        view7f0a0353.setOnClickListener(null);
        view7f0a0353 = null;
        view7f0a0634.setOnClickListener(null);
        view7f0a0634 = null;
    }
}
