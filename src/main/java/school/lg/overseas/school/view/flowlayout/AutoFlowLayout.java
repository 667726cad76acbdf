/*
 * A flow layout: onMeasure and onLayout walk the non-GONE children in the same order and use the
 * same wrap rule, so the measured size matches where the children are placed. A child wraps when
 * it would overflow the content width and the current line already holds something. Children carry
 * MarginLayoutParams, which the generate and check overrides enforce, and each child's margins
 * count toward its footprint. setAdapter replaces all children with one view per adapter item. In
 * single-line mode, measuring stops at the first overflow and later children are laid out at zero
 * size.
 */
package school.lg.overseas.school.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit. In
 * single-line mode the children that do not fit on the first line are not shown.
 */
public class AutoFlowLayout extends ViewGroup {

    /**
     * When true, only the first line is measured and shown; changing it requests a new layout.
     */
    private boolean singleLine;
    private FlowAdapter adapter;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds the children from scratch; getCount is called on the adapter, so it must be
        // non-null.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Keeps existing margins when the given params already have them; otherwise margins start
        // at zero.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for any other params makes addView convert them through
        // generateLayoutParams, so the MarginLayoutParams casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the whole line on a line of its own
            // instead of wrapping before it forever. Example: with maxWidth 300 and three 120 px
            // children, the third gives 240 + 120 > 300, so it starts a second line.
            if (bounded && lineWidth + w > maxWidth && lineWidth > 0) {
                if (singleLine) {
                    // Children after the break are not measured in this pass and add no width or
                    // height.
                    break;
                }
                // Closes the finished line: the height of its tallest child is added to the total.
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            // The reported width is the widest line, not maxWidth, so a wrap_content parent fits
            // the content.
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last open line; with no visible children the height stays 0 and only the
        // padding counts.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Content width here comes from the bounds passed to layout.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hideRest = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as in onMeasure, with x in place of lineWidth; once hideRest is set,
            // no more wrapping is checked.
            if (!hideRest && x + w > maxWidth && x > 0) {
                if (singleLine) {
                    hideRest = true;
                } else {
                    x = 0;
                    y += lineHeight;
                    lineHeight = 0;
                }
            }
            if (hideRest) {
                // A zero-size layout hides children past the first line without changing their
                // visibility.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Adds the padding and the child's own left margin; x then advances by the full
            // footprint, including both margins.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
