/*
 * Binding adapters for notification items. A date string is labelled today or yesterday, a block
 * is hidden when the body is short, and an icon is chosen from the notification's icon string.
 */
package mk.mcc.android.view.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter

import java.util.Date
import java.util.Locale

import mk.mcc.android.R
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.utils.MCCDate

@BindingAdapter("app:date")
fun TextView.setDate(sDate: String) {
    val todayDate = MCCDate.dateTimeYearDigital(Date())
    // Both reference dates come from MCCDate.dateTimeYearDigital, so only an sDate in exactly that
    // format can match; yesterday is the current time minus 86400000 ms, one day.
    val yesterdayDate = MCCDate.dateTimeYearDigital(Date(System.currentTimeMillis() - 86400000))

    text = when(sDate) {
        // On a match the text is the upper-cased day word joined with the first five characters of
        // sDate.
        todayDate -> context.getString(
            R.string.double_string_concat_with_comma,
            context.getString(R.string.today).uppercase(Locale.getDefault()),
            sDate.substring(0, 5)
        )
        yesterdayDate -> context.getString(
            R.string.double_string_concat_with_comma,
            context.getString(R.string.yesterday).uppercase(Locale.getDefault()),
            sDate.substring(0, 5)
        )
        else -> sDate
    }
}

@BindingAdapter("blockVisibility")
fun LinearLayoutCompat.determineVisibility(body: String) {
    // A body of three lines or fewer hides the block, and four or more lines shows it.
    visibility = when (body.lines().size <= 3) {
        true -> View.GONE
        false -> View.VISIBLE
    }
}

@BindingAdapter("notificationIcon")
fun ImageView.setNotificationIcon(item: FirebaseNotificationData) {
    // Only the four listed icon values have drawables; any other value throws NoSuchFieldError.
    setImageResource(
        when (item.icon) {
            "added" -> R.drawable.ic_notif_new
            "alert" -> R.drawable.ic_notif_sla
            "closed" -> R.drawable.ic_notif_close
            "message" -> R.drawable.ic_notif_comments
            else -> throw NoSuchFieldError("No icon for ${item.icon} string")
        }
    )
}
