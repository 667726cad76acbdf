/*
 * Smooth-scrolls a RecyclerView so the target item lands flush with the start edge, both
 * horizontally and vertically.
 */
package com.lg.dengpan.videolibrary.view.helper

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
