/*
 * Smooth scroller that, on both axes, stops with the target item aligned to the start edge of the
 * list instead of whichever edge is nearest.
 */
package school.lg.overseas.school.view.overscroll

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }
}
