/*
 * Feeds a ViewPager from a list of views that are already built. The view itself is the page's key
 * object: instantiateItem adds it to the container, and destroyItem removes it.
 */
package school.lg.overseas.school.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are ready-made views.
 */
public class MyViewPageAdapter extends PagerAdapter {
    private final List<View> pages;

    public MyViewPageAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike the list adapters, there is no null check here.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the view itself as the page object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view, so the same instance can be added again when the page returns.
        container.removeView((View) object);
    }
}
