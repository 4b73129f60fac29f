/*
 * A chat list row holding its kind, a message and a date string.
 */
package mk.mcc.android.model.chat

data class ChatItem(val type: ChatItemType, var message: Message = Message(), val sDate: String = "")
