/*
 * Holds the state of a task details screen: the incident task restored from saved state, plus one
 * LiveData per repository operation for loading, updating, counting and closing tasks. loadTask,
 * startUpdateTask and closePartnerTask set globalLoading to LOADING on the calling thread, launch
 * a coroutine in viewModelScope and post the repository result to their own LiveData. On failure
 * they pass the exception to setViewState with ERROR. closePartnerTask compares against
 * taskIdenticalResult, which only loadTask with fromPartnerClose = true fills. The private
 * wrappers log each repository response as JSON before returning it.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.HistoryPageType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.MCCDate
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.postNullable
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TaskRecord
import mk.mcc.libmcc.response.TaskStatus
import mk.mcc.libmcc.response.TasksList

/**
 * Task details view model.
 * @property mRepository The application root repository instance.
 **/
@HiltViewModel
class TaskDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    override var mRepository: RootRepository,
) : BaseViewModel() {

    /**
     * Read once from the "incidentTask" saved-state key and null when that key is absent;
     * getTaskType and getOpenedTasksCount both read from this value.
     */
    val task = MutableLiveData<IncidentTask>().apply {
        value = savedStateHandle.get<IncidentTask>("incidentTask")
    }

    val loadTaskResult = MutableLiveData<TaskRecord>()
    /**
     * Filled only by loadTask with fromPartnerClose = true; closePartnerTask checks its
     * incidentTask before closing anything.
     */
    val taskIdenticalResult = MutableLiveData<TaskRecord>()
    val updateTaskResult = MutableLiveData<TaskRecord>()

    val openedTasksCountResult = MutableLiveData<TasksList>()

    val tasksResult = MutableLiveData<Pair<TasksList, HistoryPageType>>()


    val closeTaskResult = MutableLiveData<TaskRecord>()
    /**
     * Only closePartnerTask sets this, and only to false when the two tasks differ.
     */
    val areTasksSameResult = MutableLiveData<Boolean>()

    // history page that was shown before the transition
    val lastPageBeforeTransition = MutableLiveData<HistoryPageType>()
    val prevInputMode = MutableLiveData<Int>()

    /**
     * A LiveEvent, so each click reaches an observer once instead of being replayed on
     * resubscription.
     */
    val onTaskLabelClick = LiveEvent<Boolean>()


    private suspend fun taskRecord(taskId: String) =
        mRepository.getTaskRecord(taskId).also { taskRecord ->
            Log.d("taskRecord", Gson().toJson(taskRecord))
        }

    private suspend fun updateTaskRecord(taskId: String, taskBody: TaskBody) =
        mRepository.updateTaskRecord(taskId, taskBody).also {
            Log.d("updateTaskRecord", Gson().toJson(it))
        }

    private suspend fun getDeviceTasks(isOpen: Boolean, atmId: String, deviceSerialNo: String, query: ConfigRequest)
            = mRepository.getDeviceTasks(isOpen, atmId, deviceSerialNo, query).also {
        Log.d("getDeviceTasks", Gson().toJson(it))
    }

    /**
     * A category equal to "Ожидание партнера", ignoring case, gives TASK_SERVICE; any other
     * category, a null category or a null task gives TASK_ENGINEER.
     */
    private fun getTaskType() = if (task.value?.category.equals("Ожидание партнера", ignoreCase = true)) TaskType.TASK_SERVICE else TaskType.TASK_ENGINEER
    private suspend fun getDeviceTasksPaging(isOpen: Boolean, atmId: String, deviceSerialNo: String, query: ConfigRequest, count: Int, start: Int) = mRepository.getDeviceTasksPaging(isOpen, atmId, deviceSerialNo, query, count, start).also {
        Log.d("getDeviceTasks", Gson().toJson(it))
    }


    /**
     * Method used to fetch task record from the repository.
     * @param taskId the given task id.
     * @param fromPartnerClose indicates whether call was from partner close (if so the record is posted to taskIdenticalResult instead of loadTaskResult).
     */

    fun loadTask(taskId: String, fromPartnerClose: Boolean = false) {
        // Set before the launch so the UI shows loading at once; a direct value assignment needs
        // the main thread.
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val taskResult = taskRecord(taskId)
                // The partner-close branch does not call setLoadingComplete, so globalLoading
                // stays LOADING until a later call changes it.
                if (!fromPartnerClose) {
                    loadTaskResult.postNullable(taskResult)
                    // set global loading to done here to catch the loading error
                    setLoadingComplete()
                } else {
                    taskIdenticalResult.postNullable(taskResult)
                }
            } catch (e: Exception) {
                setViewState(e, "Load task error", LoadingState.ERROR)
                Log.e("loadTaskResult", e.message ?: "unknown error")
            }
        }
    }

    fun startUpdateTask(taskId: String, status: TaskStatus) {
        // The current date becomes an empty string when MCCDate.currentDate() returns null.
        val body = TaskBody(
            TaskBody.getIncidentTask(status, MCCDate.currentDate() ?: "")
        )
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // postValue is needed because this coroutine runs on Dispatchers.Default, not the
                // main thread.
                updateTaskResult.postValue(updateTaskRecord(taskId, body))

                // set global loading to done here to catch the loading error
                setLoadingComplete()
            } catch(e: Exception) {
                setViewState(
                    e,
                    "Update task error",
                    LoadingState.ERROR
                )
                Log.e("updateTaskResult", e.message ?: "unknown error")
            }
        }
    }

    fun getOpenedTasksCount() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Passes 0 as count and 1 as start. A null task gives empty ATM and serial
                // arguments. Errors here are only logged and globalLoading is left untouched.
                openedTasksCountResult.postValue(
                    getDeviceTasksPaging(
                        true,
                        task.value?.atmID ?: "",
                        task.value?.deviceSerialNo ?: "",
                        getDefaultConfigs(getTaskType()),
                        0,
                        1
                    )
                )

            } catch (e: Exception) {
                Log.e("getOpenedTasks", e.message ?: "unknown error")
            }
        }

    }

    fun getOpenedTasksHistory() = mRepository.openedTasks


    /**
     * Null when the repository returns no config; otherwise filtered by setting and type,
     * restricted to the INCIDENT area.
     */
    fun getConfigsIncident(setting: ConfigSettings?, type: ConfigType?) =
        mRepository.getConfig()?.filterBy(setting, type, area = ConfigArea.INCIDENT)

    fun closePartnerTask(message: String?, currentTask: IncidentTask?) {
        globalLoading.value = LoadingState.LOADING
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, which allows
        // the direct value assignment below.
        viewModelScope.launch {
            try {
                // Uses IncidentTask equality. If nothing is loaded and currentTask is null, both
                // sides are null, the non-null assertion below throws, and the catch reports an
                // error.
                if (currentTask != taskIdenticalResult.value?.incidentTask) {
                    areTasksSameResult.value = false
                } else {
                    // This is the request-side IncidentTask, not the response type imported at the
                    // top.
                    val closeTask = mk.mcc.libmcc.request.IncidentTask(
                        partnerClose = "t",
                        flagCaseStatus = "Closed",
                        caseResolution = message ?: ""
                    )
                    val taskBody = TaskBody(closeTask)
                    closeTaskResult.postValue(
                        closeTaskRecord(
                            currentTask?.taskID!!,
                            taskBody
                        )
                    )
                }
                setLoadingComplete()
            } catch (e: Exception) {
                Log.e("closePartnerTask", e.message ?: "unknown error")
                setViewState(
                    e, "Fetching tasks error",
                    LoadingState.ERROR
                )
            }
        }
    }

    fun setPageBeforeTransition(currentItem: Int) {
        // A currentItem of 0 gives OPENED; any other index, such as 1, gives CLOSED.
        lastPageBeforeTransition.value =
            if (currentItem == 0) HistoryPageType.OPENED else HistoryPageType.CLOSED
    }

    fun onTaskLabelClick() {
        onTaskLabelClick.value = true
    }
}
