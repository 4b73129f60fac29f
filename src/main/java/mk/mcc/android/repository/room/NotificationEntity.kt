/*
 * Row of the notifications table that holds one received notification payload and whether the user
 * has viewed it.
 */
package mk.mcc.android.repository.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import mk.mcc.android.model.notifications.FirebaseNotificationData

@Entity(tableName = "notifications")
data class NotificationEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,

    @TypeConverters(NotificationDataConverter::class)
    @ColumnInfo(name = "notificationData")
    var notificationData: FirebaseNotificationData,

    @ColumnInfo(name = "viewed", defaultValue = "0")
    var viewed: Boolean = false
){
    /**
     * Passes id 0, which autoGenerate treats as unset, so inserting the entity gets a fresh id.
     */
    constructor(notificationData: FirebaseNotificationData): this(0, notificationData)
}
