/*
 * Shifts each ViewPager2 page sideways by a fixed pixel amount scaled by its position, so
 * neighbouring pages sit closer or further apart. Each transform call first checks that the page
 * is hosted by a ViewPager2 and throws if it is not.
 */
package school.lg.overseas.school.ui.service;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class MyMarginPageTransformer implements ViewPager2.PageTransformer {
    private final int mMarginPx;

    public MyMarginPageTransformer(int mMarginPx) {
        this.mMarginPx = mMarginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        // Only verifies that the page is hosted by a ViewPager2
        requireViewPager(page);

        // The shift grows with distance from the centre. With mMarginPx 20, a page at position 1
        // moves 20 px right, one at -0.5 moves 10 px left, and the centred page (0) stays put.
        page.setTranslationX(mMarginPx * position);

    }
    private ViewPager2 requireViewPager(View page) {
        ViewParent parent = page.getParent();
        ViewParent parentParent = parent.getParent();

        if (parent instanceof RecyclerView && parentParent instanceof ViewPager2) { return (ViewPager2) parentParent; }

        throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
    }
}
