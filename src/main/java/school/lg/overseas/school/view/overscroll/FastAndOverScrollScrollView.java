/*
 * ScrollView with over-scroll always enabled, fling velocity doubled, and a fixed 150 px
 * over-scroll limit while the user is dragging.
 */
package school.lg.overseas.school.view.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that flings faster and can be pulled past its ends.
 */
public class FastAndOverScrollScrollView extends ScrollView {
    /**
     * In pixels, not dp, so the pull distance looks shorter on denser screens.
     */
    private static final int MAX_OVER_SCROLL = 150;

    public FastAndOverScrollScrollView(Context context) {
        this(context, null);
    }

    public FastAndOverScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    public void fling(int velocityY) {
        // Doubles the velocity: a fling at 2000 px/s runs as 4000 px/s.
        super.fling(velocityY * 2);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only scrolling driven by touch gets this limit; other over-scrolls keep the limit they
        // were passed.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, isTouchEvent ? MAX_OVER_SCROLL : maxOverScrollY, isTouchEvent);
    }
}
