/*
 * Binds the views of a ServiceCourseDetailActivity to its fields by id and clears them again. A
 * constructor looks up each required view under a root view and casts it to the field's type.
 * unbind nulls the same fields and drops the target, so each binding can be undone only once.
 */
package school.lg.overseas.school.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;

import school.lg.overseas.school.R;

public class ServiceCourseDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is what marks the
     * bindings as cleared.
     */
    private ServiceCourseDetailActivity target;

    public ServiceCourseDetailActivity_ViewBinding(ServiceCourseDetailActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the activity's
        // whole view tree; the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCourseDetailActivity_ViewBinding(ServiceCourseDetailActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with that id and of the given class; the quoted field name
        // is used in the error raised when one is missing or of the wrong type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_buy_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tv_buy_count'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.recycler_table = Utils.findRequiredViewAsType(source, R.id.recycler_table, "field 'recycler_table'", RecyclerView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.indicator_tab = Utils.findRequiredViewAsType(source, R.id.indicator_tab, "field 'indicator_tab'", FixedIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.tvZiXun = Utils.findRequiredViewAsType(source, R.id.tvZiXun, "field 'tvZiXun'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceCourseDetailActivity target = this.target;
        // A second unbind throws instead of passing quietly, so double cleanup shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the views be released with the layout; any later use of them in
        // the activity meets null.
        target.iv_back = null;
        target.tv_buy_count = null;
        target.iv_image = null;
        target.tv_main_title = null;
        target.appBar = null;
        target.recycler_table = null;
        target.tv_price = null;
        target.indicator_tab = null;
        target.viewPager = null;
        target.layout_bottom = null;
        target.tvZiXun = null;
    }
}
