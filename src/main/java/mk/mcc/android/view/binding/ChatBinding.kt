/*
 * Binding adapters that write a chat item's formatted date or time into a TextView; in the time
 * adapter a null item, message or date sets the text to null.
 */
package mk.mcc.android.view.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import mk.mcc.android.model.chat.ChatItem
import mk.mcc.android.utils.StringUtils.Companion.formatDate
import mk.mcc.android.utils.StringUtils.Companion.formatTime

@BindingAdapter("app:messageDateTime")
fun TextView.setMessageDateTime(item: ChatItem) {
    text = item.sDate.formatDate(context)
}

@BindingAdapter("app:setMessageTime")
fun TextView.setMessageTime(item: ChatItem?) {
    text = item?.message?.sDate?.let { it.formatTime(context) }
}
