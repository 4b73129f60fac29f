/*
 * Exposes paged open and closed incident-task histories for the device of one IncidentTask, which
 * is read from saved state, along with loading flags and total counts per page type. Each Pager
 * builds a HistoryTasksPagingSource that calls back into getHistoryTasksPaging. That method
 * fetches a page through the repository, reports errors and loading only for the first page, and
 * publishes the total count into openCount or closeCount.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.repository.remote.HistoryTasksPagingSource
import mk.mcc.android.utils.HistoryPageType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.TaskType
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TasksList

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    override var mRepository: RootRepository
) : BaseViewModel() {

    val openHistoryLoading = MutableLiveData<Boolean>()
    val closeHistoryLoading = MutableLiveData<Boolean>()
    val task = MutableLiveData<IncidentTask>().apply {
        // Reads the "incidentTask" entry from saved state; if it is absent, task stays null and
        // requests fall back to empty atm and serial values.
        value = savedStateHandle["incidentTask"]
    }
    val tasksResult = MutableLiveData<Pair<TasksList, HistoryPageType>>()

    val closedIncidentsResult: Flow<PagingData<Content>> = getCloseIncidentsTaskListStream()
    val openedIncidentsResult: Flow<PagingData<Content>> = getOpenIncidentsTaskListStream()

    val openCount = MutableLiveData<Int>()
    val closeCount = MutableLiveData<Int>()


    suspend fun getHistoryTasksPaging(
        pageType: HistoryPageType,
        count: Int,
        start: Int
    ): TasksList? {
        // Loading indicator and error state only for the first page
        val showLoading = start <= 1
        if (showLoading) setHistoryLoading(true, pageType)
        val tasks = getDeviceTasksPaging(
            isOpen = pageType == HistoryPageType.OPENED,
            atm = task.value?.atmID ?: "",
            sn = task.value?.deviceSerialNo ?: "",
            query = getDefaultConfigs(getTaskType()),
            count = count,
            start = start
        )
        if (showLoading)
            // A null response also counts as an error here, because a null returnCode is not equal
            // to 0, and the exception message is then null.
            if (tasks?.returnCode != 0) {
                setViewState(
                    Exception(
                        tasks?.messages?.joinToString {
                            it.toString()
                        }
                    ), "Fetching tasks error",
                    LoadingState.ERROR
                )
            }

        // Runs on every page load, so the count always reflects the latest response, and a null
        // response clears it to null.
        when (pageType) {
            HistoryPageType.OPENED -> {
                openCount.value = tasks?.totalcount
            }

            HistoryPageType.CLOSED -> {
                closeCount.value = tasks?.totalcount
            }

            else -> {}
        }
        // Clears the flag after every page, including pages that never set it.
        setHistoryLoading(false, pageType)
        setLoadingComplete()
        return tasks
    }

    /** Стрим открытых инцидентов */
    private fun getOpenIncidentsTaskListStream(): Flow<PagingData<Content>> {
        // With the Paging defaults, the initial load is 3 × 3 = 9 items and the prefetch distance
        // equals the page size of 3.
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(
                pageSize = 3,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { HistoryTasksPagingSource(HistoryPageType.OPENED, this) }
        ).flow
            .cachedIn(viewModelScope)
    }

    /** Стрим закрытых инцидентов */
    private fun getCloseIncidentsTaskListStream(): Flow<PagingData<Content>> {
        // With the default initial load of three pages, the first request asks for 18 items, and
        // the next page is fetched when 3 items remain.
        return Pager(
            // Configure how data is loaded by passing additional properties to
            // PagingConfig, such as prefetchDistance.
            config = PagingConfig(
                pageSize = 6,
                prefetchDistance = 3,
                enablePlaceholders = true
            ),
            pagingSourceFactory = { HistoryTasksPagingSource(HistoryPageType.CLOSED, this) }
        ).flow
            .cachedIn(viewModelScope)
    }

    private suspend fun getDeviceTasksPaging(
        isOpen: Boolean, atm: String, sn: String, query: ConfigRequest, count: Int, start: Int
    ): TasksList? {
        val tasks = mRepository.getDeviceTasksPaging(isOpen, atm, sn, query, count, start)
        // Logs the whole response, including a null one, serialized to JSON.
        Log.d("getDeviceTasks", Gson().toJson(tasks))
        return tasks
    }

    /**
     * Sets the flag in a coroutine launched on viewModelScope and returns the Job without waiting
     * for it.
     */
    private fun setHistoryLoading(isLoading: Boolean, pageType: HistoryPageType) =
        viewModelScope.launch {
            when (pageType) {
                HistoryPageType.OPENED -> openHistoryLoading.value = isLoading
                HistoryPageType.CLOSED -> closeHistoryLoading.value = isLoading
                else -> {}
            }
        }

    private fun getTaskType() =
        if (task.value?.category.equals("Ожидание партнера", ignoreCase = true))
            TaskType.TASK_SERVICE else TaskType.TASK_ENGINEER
}
