/*
 * Drives a two-page list screen where page 0 shows tasks, either engineer or service, and page 1
 * shows incidents, each fed by its own Paging 3 Pager cached in viewModelScope. The paging
 * functions choose a query, with the saved temporary filter first and defaults last. They call the
 * matching repository endpoint, tag each item with 0 for tasks or 1 for incidents, store the
 * server's total count and switch the global loading state. Page switches, incident-task type
 * changes and filter actions update mCurrentLoadingPattern, clear the temporary filter where
 * needed and set refreshNeeded, which stays true until onRefreshCompleted. appliedFilter
 * republishes the current query together with a flag that is true when defaults are in use.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.repository.remote.IncidentsPagingSource
import mk.mcc.android.repository.remote.TasksPagingSource
import mk.mcc.android.utils.IncidentTaskType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.ScrollState
import mk.mcc.android.utils.TaskType
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.TasksList

/**
 * Positions handled by onPageChanged. The paging functions compare mCurrentPage with these to
 * decide whether their count becomes the visible total.
 */
private const val PAGE_TASK = 0
private const val PAGE_INCIDENT = 1

@HiltViewModel
class TaskListViewModel @Inject constructor(mRepository: RootRepository) :
    BaseViewModel() {

    /**
     * Starts at 0, the task page, which matches the initial TASK_ENGINEER loading pattern.
     */
    private var mCurrentPage = 0

    /**
     * Holds a value from construction on, and the non-null reads in onPageChanged and
     * getTaskListPaging rely on that.
     */
    private val mIncidentTaskType: MutableLiveData<IncidentTaskType> = MutableLiveData<IncidentTaskType>().apply {
        value = IncidentTaskType.ENGINEER
    }

    val taskCount: LiveData<Int?>
        get() = mTasksCount

    val incidentCount: LiveData<Int?>
        get() = mIncidentsCount

    //Total item count from server for the current tab
    private val mTotalItemCount = MutableLiveData<Int?>()

    val totalItemCount: LiveData<Int?>
        get() = mTotalItemCount

    /**
     * Fires true only when changeIncidentTaskType receives a type different from the current one.
     */
    private val mIncidentTaskTypeChanged: LiveEvent<Boolean> = LiveEvent<Boolean>().apply {
        value = false
    }

    val incidentTaskTypeChanged: LiveData<Boolean>
        get() = mIncidentTaskTypeChanged

    /**
     * Last totalcount received for each list. They are kept apart so switching pages can show the
     * right total without reloading.
     */
    private val mIncidentsCount: MutableLiveData<Int?> = MutableLiveData()
    private val mTasksCount: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Task type currently being loaded. The task paging path copies it into the repository's
     * activeTaskType, and updateAppliedFilter uses it to pick default configs.
     */
    private val mCurrentLoadingPattern =
        MutableLiveData<TaskType>().apply { value = TaskType.TASK_ENGINEER }

    override var mRepository: RootRepository = mRepository

    /**
     * Loading filters for a type also forces the list to refresh from the server.
     */
    override fun getFilters(type: TaskType?) {
        super.getFilters(type)
        mRefreshNeeded.value = true
    }

    init {
        getContactName()
    }


    /**
     * Refresh logic start
     *
     * If [mRefreshNeeded] is true we should start refresh (to refresh data from server)
     * This is done after every type change (Tasks, incidents, serviced tasks ...) or when filters were applied
     */
    private val mRefreshNeeded: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val refreshNeeded: LiveData<Boolean>
        get() = mRefreshNeeded

    fun onRefreshCompleted() {
        mRefreshNeeded.value = false
    }
    /**
     * Refresh logic end
     */

    /**
     * Filter logic start
     */
    private val mNavigateToFilters: LiveEvent<Boolean> = LiveEvent<Boolean>().apply {
        value = false
    }
    private val mClearFilters: LiveEvent<Boolean> = LiveEvent<Boolean>().apply {
        value = false
    }
    /**
     * The second element is true when the first is the default config rather than a saved
     * temporary filter.
     */
    private val mAppliedFilter = MutableLiveData<Pair<ConfigRequest, Boolean>>()

    val navigateToFilters: LiveData<Boolean>
        get() = mNavigateToFilters

    val clearFilter: LiveData<Boolean>
        get() = mClearFilters

    val appliedFilter: LiveData<Pair<ConfigRequest, Boolean>>
        get() = mAppliedFilter

    fun onClearFilterClick() {
        // Dropping the temporary filter makes the next load fall back to the applied or default
        // configs.
        saveFilterTemp(null)
        mClearFilters.value = true
        mRefreshNeeded.value = true
    }

    fun onFilterEditClick() {
        mNavigateToFilters.value = true
    }
    /**
     * Filter logic end
     */

    //Swipe loading value
    val swipeLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun changeIncidentTaskType(type: IncidentTaskType) {
        // The filter is always cleared and a refresh always requested, even when the type is
        // unchanged; only the changed event depends on a real change.
        onClearFilterClick()
        updateAppliedFilter()
        if (mIncidentTaskType.value != type) {
            mIncidentTaskTypeChanged.value = true
        }

        mIncidentTaskType.value = type
        // Example: SERVICE maps to TASK_SERVICE, and ENGINEER or any other type maps to
        // TASK_ENGINEER.
        mCurrentLoadingPattern.value = getIncidentTaskLoadingPattern(type)
        mRefreshNeeded.value = true
    }

    /**
     * This method is used to pick exact task type to filter before sending loading request to server
     */
    private fun getIncidentTaskLoadingPattern(type: IncidentTaskType): TaskType {
        return if (type == IncidentTaskType.SERVICE) TaskType.TASK_SERVICE
        else TaskType.TASK_ENGINEER
    }

    /**
     * Each list has its own Pager, so task and incident pages keep separate cached PagingData.
     */
    val taskDataResult = getTaskListStream()
    val incidentDataResult = getIncidentListStream()

    val notificationCount = mRepository.getNewNotificationsCount()

    /**
     * Starts IDLE, and onScroll and onIdle are its only writers in this class.
     */
    val scrollState = MutableStateFlow(ScrollState.IDLE)

    private fun updateAppliedFilter() {
        // Runs in a coroutine, so appliedFilter changes through postValue and not within this
        // call.
        viewModelScope.launch {
            val data = getFilterTemp()
            mAppliedFilter.postValue(
                if (data != null) {
                    data to false
                } else {
                    // With no saved filter, defaults are built for the loading pattern current
                    // when this runs, and true marks them as defaults.
                    getDefaultConfigs(mCurrentLoadingPattern.value) to true
                }
            )
        }


    }

    val loadingPattern: LiveData<TaskType>
        get() = mCurrentLoadingPattern


    fun onPageChanged(pos: Int) {
        val pageChanged = mCurrentPage != pos
        // Example: moving from 0 to 1 sets INCIDENT, shows the incident count, clears the filter
        // and requests a refresh. Calling again with 1 keeps the filter and only republishes it.
        when (pos) {
            0 -> {
                mCurrentPage = 0
                val currentIncidentTaskType = mIncidentTaskType.value!!
                mCurrentLoadingPattern.value = getIncidentTaskLoadingPattern(currentIncidentTaskType)
                mTotalItemCount.value = mTasksCount.value
            }
            1 -> {
                mCurrentPage = 1
                mCurrentLoadingPattern.value = TaskType.INCIDENT
                mTotalItemCount.value = mIncidentsCount.value
            }
            else -> {
                // Only two pages exist, so any other position is treated as a programming error.
                throw UnsupportedOperationException("There are no logic for $pos adapter position. Something went wrong")
            }
        }
        if (pageChanged) {
            onClearFilterClick()
        }
        updateAppliedFilter()
    }

    private fun onCountChange(taskType: TaskType) {
        // The when lists TaskType cases with no else branch, so a new TaskType would force this
        // mapping to be extended.
        mTotalItemCount.value = when (taskType) {
            TaskType.TASK_ENGINEER, TaskType.TASK_SERVICE -> mTasksCount.value
            TaskType.INCIDENT -> mIncidentsCount.value
        }
    }

    /**
     * SWIPE LOADING LOGIC START
     */
    fun onScroll() {
        scrollState.value = ScrollState.SCROLLING
    }

    fun onIdle() {
        scrollState.value = ScrollState.IDLE
    }

    /**
     * SWIPE LOADING LOGIC END
     */

    /**
     * Paging task list start
     */
    private fun getTaskListStream(): Flow<PagingData<Content>> {
        return Pager(
            config = PagingConfig(
                pageSize = 6
            ), pagingSourceFactory = { TasksPagingSource(this) }
        ).flow.cachedIn(viewModelScope)
    }

    suspend fun getTaskListPaging(count: Int, start: Int): TasksList? {
        // Only the first request (start 0 or 1) drives the global loading indicator, and later
        // pages load silently.
        val allowLoading = start <= 1
        // LiveData values and the repository's active type are set on the main thread before the
        // network call.
        withContext(Dispatchers.Main) {
            swipeLoading.value = false
            if (allowLoading) globalLoading.value = LoadingState.LOADING
            mRepository.activeTaskType = mCurrentLoadingPattern.value!!
        }

        // Query order is the temporary filter, then the applied config for the current
        // incident-task pattern, then the defaults.
        val taskPattern = getIncidentTaskLoadingPattern(mIncidentTaskType.value!!)
        val query = getFilterTemp() ?:
        getAppliedConfig(taskPattern) ?:
        getDefaultConfigs(taskPattern)

        //If the incident tasks type is service, use the partner request
        val response: TasksList? = if (mIncidentTaskType.value != IncidentTaskType.SERVICE) {
            taskListPaging(query, count, start)
        } else {
            // Partner is added only when the query lacks it, so a filter that already names a
            // partner keeps its own value.
            if (!query.values.containsKey("Partner")) query.values["Partner"] = listOf(mRepository.getCompanyName())
            partnerTaskListPaging(query, count, start)
        }
        // 0 marks items as tasks, and the incident path uses 1.
        response?.content?.forEach { it.incidentTaskType = 0 }
        mTasksCount.value = response?.totalcount
        // This publishes the task count as the total only while the task page is visible.
        if (mCurrentPage == PAGE_TASK) onCountChange(TaskType.TASK_ENGINEER)
        // Example: a first page with returnCode 0 completes loading. A first page with any other
        // code, or a null response, sets an ERROR state built from the joined server messages. Any
        // later page always completes.
        if (allowLoading) {
            if (response?.returnCode == 0) {
                setLoadingComplete()
            } else if (allowLoading) {
                setViewState(Exception(response?.messages?.joinToString { it.toString() }), "Load tasks error", LoadingState.ERROR)
            }
        } else {
            setLoadingComplete()
        }
        return response
    }

    private fun getIncidentListStream(): Flow<PagingData<Content>> {
        // Same page size as tasks, but further loading starts once access comes within three items
        // of the loaded edge.
        return Pager(
            config = PagingConfig(
                pageSize = 6,
                prefetchDistance = 3
            ), pagingSourceFactory = { IncidentsPagingSource(this) }
        ).flow.cachedIn(viewModelScope)
    }

    suspend fun getIncidentListPaging(count: Int, start: Int): TasksList? {
        val allowLoading = start <= 1
        withContext(Dispatchers.Main) {
            swipeLoading.value = false
            if (allowLoading) globalLoading.value = LoadingState.LOADING
            // Unlike the task path, this function writes INCIDENT into mCurrentLoadingPattern
            // itself.
            mCurrentLoadingPattern.value = TaskType.INCIDENT
            mRepository.activeTaskType = TaskType.INCIDENT
        }
        // There is no applied-config step here: the query is the temporary filter or else the
        // incident defaults.
        val query = getFilterTemp() ?: getIncidentDefaultConfigs()
        // Every incident query gets the company name as Partner when that key is missing.
        if (!query.values.containsKey("Partner")) query.values["Partner"] = listOf(mRepository.getCompanyName())
        val response: TasksList? = incidentListPaging(query, count, start)
        //Sets incident task type to 1 (IncidentTaskType). 1 means it is actually INCIDENT type, not TASK_ENGINEER or TASK_SERVICE
        response?.content?.forEach { it.incidentTaskType = 1 }
        // Stored even while the task page is showing, so onPageChanged can display it later.
        mIncidentsCount.value = response?.totalcount
        if (mCurrentPage == PAGE_INCIDENT) onCountChange(TaskType.INCIDENT)

        // Same loading rule as the task path, reported as a load incidents error.
        if (allowLoading) {
            if (response?.returnCode == 0) {
                setLoadingComplete()
            } else if (allowLoading) {
                setViewState(Exception(response?.messages?.joinToString { it.toString() }), "Load incidents error", LoadingState.ERROR)
            }
        } else {
            setLoadingComplete()
        }
        return response
    }

    /**
     * Each endpoint wrapper logs the response as JSON and returns it unchanged.
     */
    private suspend fun partnerTaskListPaging(query: ConfigRequest, count: Int, start: Int): TasksList? {
        return mRepository.getPartnerTaskListPagination(query, count, start).also {
            Log.d("partnerTaskList", Gson().toJson(it))
        }
    }

    private suspend fun taskListPaging(query: ConfigRequest, count: Int, start: Int): TasksList? {
        return mRepository.getTasksListPagination(query, count, start).also {
            Log.d("taskList", Gson().toJson(it))
        }
    }

    private suspend fun incidentListPaging(query: ConfigRequest, count: Int, start: Int): TasksList? {
        return mRepository.getIncidentListPagination(query, count, start).also {
            Log.d("incidentList", Gson().toJson(it))
        }
    }
}
