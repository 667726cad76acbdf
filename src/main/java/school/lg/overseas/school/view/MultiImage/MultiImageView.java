/*
 * Builds a horizontal row of 100 dp square, centre-cropped ImageViews, one for each PhotoInfo, and
 * loads each URL through GlideUtil. Each tap passes the item's index to the listener. setList
 * rebuilds the row from scratch on every call. The listener is read when the tap happens, so it
 * can be set before or after setList.
 */
package school.lg.overseas.school.view.MultiImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import school.lg.overseas.school.utils.GlideUtil;

/**
 * A row of square pictures, one per PhotoInfo, each reporting its index when tapped.
 */
public class MultiImageView extends LinearLayout {
    /**
     * Gap between pictures in dp, converted with the display density: at density 3 it is 12 px.
     */
    private static final int GAP_DP = 4;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<PhotoInfo> list) {
        removeAllViews();
        // A null list leaves the row empty, because the old views were removed above.
        if (list == null) return;
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // Only the second and later pictures get a left margin, so the row starts without a
            // gap.
            if (i > 0) lp.leftMargin = gap;
            addView(iv, lp);
            GlideUtil.load(list.get(i).getUrl(), iv);
            iv.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position);
            });
        }
    }
}
