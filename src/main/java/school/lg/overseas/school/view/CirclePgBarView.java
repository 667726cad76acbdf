/*
 * Draws a ring progress indicator. setProgressCurrent clamps the value to 0..100 and invalidates
 * the view. onDraw then paints a full background ring, then a coloured arc from twelve o'clock
 * clockwise in proportion to the value, then the percentage text centred inside. onMeasure asks
 * for a 140 dp square unless the parent's spec limits it. The paints and the oval are created once
 * and reused on every draw.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress (0-100) with the percent written in its middle.
 */
public class CirclePgBarView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always within 0..100 because the only setter clamps it: 130 becomes 100 and -5 becomes 0.
     */
    private int progressCurrent;

    public CirclePgBarView(Context context) {
        this(context, null);
    }

    public CirclePgBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setProgressCurrent(int progressCurrent) {
        this.progressCurrent = Math.max(0, Math.min(100, progressCurrent));
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (140 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // Ring diameter is the shorter side minus one full stroke width, so the stroke, which is
        // centred on the oval's edge, stays inside the view. At density 2 the stroke is 16 px, so
        // a 280 px view gives d = 264.
        float d = Math.min(getWidth(), getHeight()) - 2 * half;
        float left = (getWidth() - d) / 2, top = (getHeight() - d) / 2;
        oval.set(left, top, left + d, top + d);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2D7BF0"));
        // A start angle of -90 is the top of the circle. The sweep is 360 * p / 100 computed in
        // float, so 25 gives a 90-degree arc ending at the right side.
        canvas.drawArc(oval, -90, 360f * progressCurrent / 100, false, ringPaint);
        // ascent is negative, so subtracting (descent + ascent) / 2 moves the baseline down by
        // half the glyph height, which centres the text vertically.
        canvas.drawText(progressCurrent + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
