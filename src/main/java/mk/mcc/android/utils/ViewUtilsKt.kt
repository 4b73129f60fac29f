package mk.mcc.android.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import mk.mcc.android.R

fun EditText.allowLongClickCopy(context: Context?) {
    // Returning true consumes the long click, so the default text selection does not start.
    setOnLongClickListener {
        context?.let { copyToClipboard(it, this.text) }
        Toast.makeText(context, context?.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
        true
    }
}

/**
 * Reaches private fields by reflection; a swipe must travel eight times farther before paging
 * starts.
 */
fun ViewPager2.reduceDragSensitivity() {
    // Find the internal RecyclerView
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    // Find touch slop field in RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // Multiplies the current value, so calling this twice gives 64 times the original slop.
    touchSlopField.set(recyclerView, touchSlop * 8) // Adjust sensitivity
}

/**
 * Uses system density and truncates: 100 px at density 2.625 gives 38.
 */
fun Int.toDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * Truncates: 16 at density 2.625 gives 42.
 */
fun Int.toPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

fun Float.toDp(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density)
}

/**
 * Puts the text on the system clipboard as plain text.
 */
fun copyToClipboard(context: Context, text: CharSequence) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Blurs (on Android 12 and later) and dims what stands behind the dialog; returns the dialog so
 * the call can end a builder chain.
 */
fun AlertDialog.makeBlurBackgroundBehindDialog(): AlertDialog {
    window?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            it.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            it.attributes = it.attributes.apply { blurBehindRadius = 16 }
        }
        it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
    return this
}
