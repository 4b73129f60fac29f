package mk.mcc.android.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.TextView

/**
 * Calls onClicked with this view when a touch is released on its right compound drawable. Other
 * touches are left to the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun <T : TextView> T.onRightDrawableClicked(onClicked: (view: T) -> Unit) {
    setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is TextView && event.action == MotionEvent.ACTION_UP) {
            val rightDrawable = compoundDrawables[2]
            if (rightDrawable != null && event.x >= v.width - v.totalPaddingRight) {
                onClicked(this)
                hasConsumed = true
            }
        }
        hasConsumed
    }
}
