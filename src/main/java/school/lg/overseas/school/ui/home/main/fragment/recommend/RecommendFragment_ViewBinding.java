/*
 * Wires the views of RecommendFragment's layout into its annotated fields and routes taps on the
 * message icon, the post icon and the search bar to onViewClicked. The constructor looks up each
 * view in the given root and fails if a required one is missing or has the wrong type. unbind
 * reverses this: it clears every field and removes the three click listeners, and it may be called
 * only once.
 */
package school.lg.overseas.school.ui.home.main.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import school.lg.overseas.school.R;
import school.lg.overseas.school.view.overscroll.CustomerScrollerView;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already released.
     */
    private RecommendFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners; the ll_search view
     * is stored only here because the fragment has no field for it.
     */
    private android.view.View view7f0901af;
    private android.view.View view7f0901ab;
    private android.view.View view7f09020b;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, android.view.View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when the id is absent, and the message
        // names the field.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        android.view.View view;
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f0901af = view;
        // Debounced listener, so a quick double tap triggers onViewClicked once instead of opening
        // a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llSearchBg = Utils.findRequiredViewAsType(source, R.id.ll_search_bg, "field 'llSearchBg'", LinearLayout.class);
        target.bnBanner = Utils.findRequiredViewAsType(source, R.id.bn_Banner, "field 'bnBanner'", Banner.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvContentInfo = Utils.findRequiredViewAsType(source, R.id.rv_content_info, "field 'rvContentInfo'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", CustomerScrollerView.class);
        // The search bar is bound only for its click.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment stops referencing views of a destroyed layout.
        target.viewBg = null;
        target.ivMessage = null;
        target.ivHelp = null;
        target.llSearchBg = null;
        target.bnBanner = null;
        target.rvContent = null;
        target.rvContentInfo = null;
        target.tvInfo = null;
        target.smartRefresh = null;
        target.scroll = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
    }
}
