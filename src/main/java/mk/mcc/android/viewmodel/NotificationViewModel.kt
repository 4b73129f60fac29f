/*
 * Exposes the notification lists and the new-notification count from the repository, sends item
 * actions to the repository on viewModelScope, and loads task data for a selected notification.
 * Both lists pass through transform, which sorts entities newest first and puts date headers
 * between them. Selecting a notification stores its data in fbData, which loadTaskDate then reads,
 * so a retry reloads the last selection. globalLoading reports LOADING, SUCCESS or ERROR for each
 * load.
 */
package mk.mcc.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.model.notifications.NotificationItem
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.repository.room.NotificationEntity
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.MCCDate
import mk.mcc.libmcc.response.Task

@HiltViewModel
class NotificationViewModel @Inject constructor(
    mRepository: RootRepository
) : BaseViewModel() {

    override var mRepository = mRepository

    private val mNewNotificationsCount = mRepository.getNewNotificationsCount()
    /**
     * Each new repository emission is run through transform again.
     */
    private val mNewNotifications = transform(mRepository.getNewNotifications())
    private val mViewedNotifications = transform(mRepository.getViewedNotifications())

    val newNotificationCount: LiveData<Int>
        get() = mNewNotificationsCount

    val newNotifications: LiveData<List<NotificationItem>>
        get() = mNewNotifications

    val viewedNotifications: LiveData<List<NotificationItem>>
        get() = mViewedNotifications

    /**
     * Holds the last loaded task; clearTask resets it to null.
     */
    private val mTaskResult = MutableLiveData<Task>()
    val taskResult: LiveData<Task>
        get() = mTaskResult

    private val mFbData = MutableLiveData<FirebaseNotificationData>()
    val fbData: LiveData<FirebaseNotificationData>
        get() = mFbData


    /* notification item actions */

    fun markItemAsViewed(id: Int) {
        viewModelScope.launch {
            mRepository.markNotificationAsViewed(id)
        }
    }

    fun deleteNotification(id: Int) {
        viewModelScope.launch {
            mRepository.deleteNotification(id)
        }
    }

    fun deleteAllNotifications() {
        viewModelScope.launch {
            mRepository.deleteAllViewedNotifications()
        }
    }

    fun readAllNotifications() {
        viewModelScope.launch {
            mRepository.readAllNotifications()
        }
    }

    /* navigation */

    fun navigateToDetailsScreen(fbData: FirebaseNotificationData) {
        // Must be set before loadTaskDate runs, because that method reads mFbData.value.
        mFbData.value = fbData
        loadTaskDate()
    }

    /* retry task download */

    fun retryTaskDownload() {
        // If no notification was selected yet, nothing is posted, but loading still ends as
        // SUCCESS.
        loadTaskDate()
    }

    fun clearTask() {
        mTaskResult.value = null
    }

    /* utils */

    private fun loadTaskDate() {
        // Set before launch so observers see LOADING at once.
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch {
            try {
                mFbData.value?.let {
                    // An exception thrown by getTaskData skips the SUCCESS step and is caught
                    // below.
                    mTaskResult.postValue(getTaskData(it.id, it.resource))
                }
                withContext(Dispatchers.Main) {
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (e: Exception) {
                // Any failure while loading, including in getTaskData, ends in ERROR and posts no
                // task.
                withContext(Dispatchers.Main) {
                    globalLoading.value = LoadingState.ERROR
                }
            }
        }
    }

    // Sorts newest first and inserts a date header before the first item of each day
    private fun transform(list: LiveData<List<NotificationEntity>>): LiveData<List<NotificationItem>> {
        return list.map { data ->
            val result = mutableListOf<NotificationItem>()

            // A null list yields an empty result.
            val sorted = data?.toMutableList()
            // Lists of zero or one entity are left as they are.
            if (sorted != null && sorted.size > 1)
                // The key is the parsed date plus the parsed time. compareValues(d2, d1) reverses
                // the order: if c1 sums to 100 and c2 to 200, the result is positive, so c2 comes
                // first.
                sorted.sortWith(Comparator { c1, c2 ->
                    val d1 = MCCDate.getTimeInMillis(c1.notificationData.sDate, "dd.MM.yyyy") +
                            MCCDate.getTimeInMillis(c1.notificationData.sTime, "HH:mm")
                    val d2 = MCCDate.getTimeInMillis(c2.notificationData.sDate, "dd.MM.yyyy") +
                            MCCDate.getTimeInMillis(c2.notificationData.sTime, "HH:mm")

                    compareValues(d2, d1)
                })

            sorted?.forEach { entity ->
                val date = NotificationItem.ItemDate(entity.notificationData.sDate)
                val item = NotificationItem.ItemFirebase(entity.id, entity.notificationData)

                // A header goes in only when no equal ItemDate is already in result. The list is
                // sorted, so each header lands before the first item of its day.
                if (!result.contains(date))
                    result.add(date)

                result.add(item)
            }

            return@map result
        }
    }
}
