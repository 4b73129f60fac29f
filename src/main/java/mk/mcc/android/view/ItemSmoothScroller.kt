/*
 * Smooth scroller that, for vertical scrolls, aligns the target item with the bottom edge of the
 * list.
 */
package mk.mcc.android.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class ItemSmoothScroller(context: Context): LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_END
    }
}
