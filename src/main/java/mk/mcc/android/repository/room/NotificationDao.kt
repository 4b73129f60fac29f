/*
 * Reads and changes stored notifications, where a viewed flag stored as 0 or 1 splits them into
 * new and read sets. The list and count queries return LiveData, so observers get fresh results
 * after each change to the table.
 */
package mk.mcc.android.repository.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notifications")
    fun getAllNotifications(): LiveData<List<NotificationEntity>>

    @Query("SELECT * FROM notifications WHERE viewed=1")
    fun getViewedNotifications(): LiveData<List<NotificationEntity>>

    @Query("SELECT * FROM notifications WHERE viewed=0")
    fun getNewNotifications(): LiveData<List<NotificationEntity>>

    /**
     * With REPLACE, an entity whose id already exists overwrites that row, and an entity with id 0
     * gets a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotification(notificationData: NotificationEntity)

    @Query("UPDATE notifications SET viewed=1 WHERE id=:id")
    fun readNotification(id: Int)

    @Query("UPDATE notifications SET viewed=1")
    fun readAllNotifications()

    @Query("DELETE FROM notifications WHERE id=:id")
    fun deleteNotification(id: Int)

    @Query("DELETE FROM notifications")
    fun deleteAllNotifications()

    @Query("DELETE FROM notifications WHERE viewed=1")
    fun deleteAllViewedNotifications()

    @Query("SELECT COUNT(*) FROM notifications WHERE viewed=0")
    fun getNewNotificationsQuantity(): LiveData<Int>
}
