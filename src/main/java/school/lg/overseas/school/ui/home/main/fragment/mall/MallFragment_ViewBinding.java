/*
 * Binds the mall fragment's views from its root view and wires the country and type layouts to
 * onViewClicked; unbind undoes both. Each required lookup fails with the quoted field description
 * when the id is missing or the view has another type. The two clickable views are also kept in
 * their own fields, so their listeners can still be removed after the target's references are
 * cleared.
 */
package school.lg.overseas.school.ui.home.main.fragment.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import school.lg.overseas.school.R;

public class MallFragment_ViewBinding implements Unbinder {
    private MallFragment target;

    private View typeLlClickable;
    private View countryLlClickable;

    @UiThread
    public MallFragment_ViewBinding(final MallFragment target, View source) {
        this.target = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        // The type layout is looked up once and reused both for the field and for the click
        // listener.
        View typeLlView = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
        target.typeLl = Utils.castView(typeLlView, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        typeLlClickable = typeLlView;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap opens the popup only once.
        typeLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed on, so onViewClicked can tell the two layouts apart by
                // id.
                target.onViewClicked(clicked);
            }
        });
        target.countryTv = Utils.findRequiredViewAsType(source, R.id.country_tv, "field 'countryTv'", TextView.class);
        View countryLlView = Utils.findRequiredView(source, R.id.country_ll, "field 'countryLl' and method 'onViewClicked'");
        target.countryLl = Utils.castView(countryLlView, R.id.country_ll, "field 'countryLl'", LinearLayout.class);
        countryLlClickable = countryLlView;
        countryLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.typeLl = null;
        target.countryTv = null;
        target.countryLl = null;
        target.tabLayout = null;
        target.recycler = null;
        target.smartRefresh = null;

        // Listeners are removed through the kept views, since the target's layout fields were set
        // to null just above.
        typeLlClickable.setOnClickListener(null);
        typeLlClickable = null;
        countryLlClickable.setOnClickListener(null);
        countryLlClickable = null;
    }
}
