/*
 * Forwards every scroll change to an optional listener, passing only the new vertical offset.
 */
package school.lg.overseas.school.view.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position to a listener.
 */
public class CustomerScrollerView extends ScrollView {
    private OnScrollListener onScrollListener;

    public CustomerScrollerView(Context context) {
        super(context);
    }

    public CustomerScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs before the listener is called; the horizontal offsets and the old vertical
        // offset are not passed on.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
