/*
 * Smooth-scrolls a RecyclerView to an adapter position through its layout manager.
 */
package mk.mcc.android.utils

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.startScrollToItem(pos: Int) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        // SNAP_TO_ANY stops as soon as the item is visible instead of aligning it to the top or
        // bottom.
        override fun getVerticalSnapPreference() = SNAP_TO_ANY
    }
    smoothScroller.targetPosition = pos
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}
