/*
 * Stores a FirebaseNotificationData as a single Gson JSON string and rebuilds it on read;
 * NotificationEntity applies it only to its notificationData field.
 */
package mk.mcc.android.repository.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import mk.mcc.android.model.notifications.FirebaseNotificationData

class NotificationDataConverter {
    @TypeConverter
    fun fromFirebaseNotificationData(data: FirebaseNotificationData): String {
        return Gson().toJson(data, FirebaseNotificationData::class.java)
    }

    @TypeConverter
    fun toFirebaseNotificationData(data: String): FirebaseNotificationData {
        return Gson().fromJson(data, FirebaseNotificationData::class.java)
    }
}
