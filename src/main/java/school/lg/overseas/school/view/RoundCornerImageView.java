/*
 * Clips the image to a rounded rectangle covering the whole view, with a 6 dp radius scaled by
 * density. The path and rect are reset and refilled on every draw, so they follow size changes
 * without new allocations.
 */
package school.lg.overseas.school.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (6 dp).
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 6 * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw so that the drawable is painted only inside
        // the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
