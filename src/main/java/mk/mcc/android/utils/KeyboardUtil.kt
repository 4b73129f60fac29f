/*
 * Watches layout passes of the activity's decor view to react to the soft keyboard through a
 * global layout listener. One mode pads the bottom of contentView by the height hidden below the
 * visible window frame. The other compares successive visible heights and tells the fragment when
 * the keyboard shows or hides. Both modes store their listener in one field, so
 * unRegisterKeyboardListener removes whichever was registered last.
 */
package mk.mcc.android.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.fragment.app.FragmentActivity
import mk.mcc.android.view.BaseFragment

class KeyboardUtil(
    activity: FragmentActivity,
    val contentView: View,
    val fragment: BaseFragment? = null,
) {
    /**
     * Holds only the most recently registered listener; a second register call replaces this
     * reference, and unRegisterKeyboardListener removes only what is stored here.
     */
    private var mGlobalLayoutListener: OnGlobalLayoutListener? = null
    val mDecorView: View = activity.window.decorView

    fun registerDialogKeyboardListener() {
        mGlobalLayoutListener =
            object : OnGlobalLayoutListener {
                // Reused on every callback instead of allocating a new Rect per layout pass.
                private val windowVisibleDisplayFrame = Rect()

                override fun onGlobalLayout() {
                    mDecorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
                    // The padding is heightPixels minus the visible frame's bottom. For
                    // example, 2000 - 1100 gives 900 px of bottom padding.
                    val heightDifference = (mDecorView.context.resources.displayMetrics.heightPixels - windowVisibleDisplayFrame.bottom)
                    // A zero difference means nothing covers the bottom of the window, so any
                    // earlier keyboard padding is cleared.
                    if (heightDifference != 0) {
                        // Skips setPadding when the value already matches, avoiding redundant
                        // calls from inside the layout callback.
                        if (contentView.paddingBottom != heightDifference) {
                            // Left, top and right padding are forced to zero, so any such padding
                            // set on contentView is lost.
                            contentView.setPadding(0, 0, 0, heightDifference)
                        }
                    } else {
                        if (contentView.paddingBottom != 0) {
                            contentView.setPadding(0, 0, 0, 0)
                        }
                    }
                }
            }
        mDecorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    fun registerKeyboardListener() {
        mGlobalLayoutListener =
            object : OnGlobalLayoutListener {
                // Zero marks that nothing has been measured yet, so the first callback only
                // records a baseline and never notifies.
                private var lastVisibleDecorViewHeight = 0
                private val windowVisibleDisplayFrame = Rect()

                override fun onGlobalLayout() {
                    mDecorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
                    val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
                    // A change of more than 150 px in visible height is taken as the keyboard showing or hiding
                    if (lastVisibleDecorViewHeight != 0) {
                        // Example: the last height was 2000 and it is now 1100; 2000 > 1100 + 150,
                        // so the keyboard counts as shown.
                        if (lastVisibleDecorViewHeight > visibleDecorViewHeight + 150) {
                            fragment?.onKeyboardShown()
                        } else if (lastVisibleDecorViewHeight + 150 < visibleDecorViewHeight) {
                            fragment?.onKeyboardHidden()
                        }
                    }
                    // Updated on every pass, so each comparison is against the previous layout,
                    // not the first one.
                    lastVisibleDecorViewHeight = visibleDecorViewHeight
                }
            }
        mDecorView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    fun unRegisterKeyboardListener() {
        mDecorView.viewTreeObserver.removeOnGlobalLayoutListener(
            mGlobalLayoutListener,
        )
    }
}
