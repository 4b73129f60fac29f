/*
 * Holds one push notification's display text, routing fields and the date and time it was
 * received.
 */
package mk.mcc.android.model.notifications

import java.io.Serializable

data class FirebaseNotificationData(
    val title: String,
    val body: String,
    val type: String,
    val resource: String,
    val id: String,
    val icon: String,
    var sDate: String,
    var sTime: String
) : Serializable
