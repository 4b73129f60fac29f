/*
 * Models list rows as either a date header or a numbered notification.
 */
package mk.mcc.android.model.notifications

sealed class NotificationItem {
    data class ItemDate(val sDate:String): NotificationItem()
    data class ItemFirebase(val id:Int,val data: FirebaseNotificationData): NotificationItem()
}
