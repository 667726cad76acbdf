// Stand-in for ViewPagerIndicator FixedIndicatorView: tabs sharing the width equally, the scroll bar
// drawn behind the selected one and sliding with the pager.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setIndicatorAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        // Tabs are built only here; the library also rebuilds them when the adapter reports a data
        // change, which this stub does not watch.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(v -> {
                int pre = currentItem;
                setCurrentItem(position);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(v, position, pre);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentItem >= adapter.getCount()) currentItem = 0;
        onPageScrolled(currentItem, 0);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        onPageScrolled(scrollPosition, scrollOffset);
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        onPageScrolled(item, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (onTransitionListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
                onTransitionListener.onTransition(getChildAt(i), i, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (scrollBar != null && scrollPosition < getChildCount()) {
            View tab = getChildAt(scrollPosition);
            View next = scrollPosition + 1 < getChildCount() ? getChildAt(scrollPosition + 1) : tab;
            float left = tab.getLeft() + (next.getLeft() - tab.getLeft()) * scrollOffset;
            int width = tab.getWidth();
            int height = tab.getHeight();
            View bar = scrollBar.getSlideView();
            // The bar always takes the whole tab's size and is drawn under the tabs; the library
            // sizes it by the ScrollBar's own width and height and places it by its gravity.
            bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            bar.layout(0, 0, width, height);
            canvas.save();
            canvas.translate(left, tab.getTop());
            bar.draw(canvas);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }
}
