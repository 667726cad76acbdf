/*
 * ViewPager that ignores touch unless scrollable is true. Both the intercept and touch handlers
 * return false first in that case, so children get the touches and pages change only through code.
 */
package school.lg.overseas.school.view.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 * Swiping is off until enabled.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Another name for setScrollable.
     */
    public void setScanScroll(boolean scanScroll) {
        setScrollable(scanScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrollable is false, super is never called, so the pager tracks no drag, and
        // returning false leaves the event to the children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
