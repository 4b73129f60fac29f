/*
 * Shared base for the app's screen view models: it runs repository and login calls in
 * viewModelScope coroutines and reports results through LiveData and single-delivery LiveEvent
 * fields. Background work runs on Dispatchers.Default, and every LiveData write that uses value is
 * moved to the main thread through setViewState, setLoadingComplete or setLoadingInProgress.
 * Filters travel from a ConfigRequest through saveConfig into a stored FiltersEntity, then become
 * the applied config. Mobile configs are fetched, enriched with partner filters, cached in the
 * repository and then published. Failures are turned into an error snack message plus a
 * LoadingState.ERROR that carries the request code and the call's arguments.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.model.LoginModel
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.utils.AuthState
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.asDbEntity
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.ConfigView
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.DisplayType
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.OperatorsMobile
import mk.mcc.libmcc.response.Task
import mk.mcc.libmcc.response.TaskRecord
import mk.mcc.libmcc.response.TasksList

/**
 * Subclasses supply mRepository; the preferences and login model are field-injected, so they must
 * be set before any method that uses them runs.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Starts at SUCCESS, so observers see an idle state until some call switches it to LOADING or
     * ERROR.
     */
    val globalLoading: MutableLiveData<LoadingState> = MutableLiveData<LoadingState>().apply {
        value = LoadingState.SUCCESS
    }
    /**
     * A LiveEvent delivers each message once, so a snack is not shown again after observers
     * re-subscribe.
     */
    val errorSnack = LiveEvent<String>()
    val contactNameResult = MutableLiveData<String>()
    val configsResult = MutableLiveData<List<Config>>()

    val filterListResult = LiveEvent<List<FiltersEntity>>()
    open var removeBioResult = LiveEvent<Unit>()

    protected abstract var mRepository: RootRepository
    /**
     * Set only by getAppliedConfig and getIncidentDefaultConfigs: true exactly when the repository
     * returned a stored default config.
     */
    var isFilterApplied = false

    @Inject
    lateinit var mPreferences: MCCPreferences

    @Inject
    lateinit var mLoginModel: LoginModel

    fun setFilterTempIndicator(isTemp: Boolean) {
        mRepository.setFilterTempIndicator(isTemp)
    }

    /**
     * Passing null clears the temporary filter and also turns the indicator off, so the two always
     * stay in step.
     */
    fun saveFilterTemp(configRequest: ConfigRequest?) {
        mRepository.temporaryFilter = configRequest
        setFilterTempIndicator(configRequest != null)
    }

    fun getFilterTemp() = mRepository.temporaryFilter

    fun isTemporaryFilterApplied() = mRepository.isTemporaryFilterApplied


    fun saveFilter(config: ConfigRequest, savedID: String? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A given savedID is reused; otherwise the current epoch milliseconds become the
                // id, e.g. 1234567890123 gives "1234567890123".
                val id = if (savedID != null) {
                    savedID
                } else {
                    System.currentTimeMillis().toString()
                }

                // The id returned by saveConfig is the one marked as applied, so the filter just
                // saved becomes the active one.
                val savedFilterID = saveConfig(config, id)
                setAppliedFilter(savedFilterID)
                setViewState(
                    message = "Фильтр успешно сохранен",
                    state = LoadingState.INFO
                )
            } catch (e: Exception) {
                setViewState(
                    e, "filters storage error",
                    state = LoadingState.ERROR.apply {
                        // The ERROR state records the method name and the original arguments of
                        // the failed call.
                        requestCode = "saveFilter"
                        retryParams.addAll(listOf(config, savedID))
                    }
                )
            }
        }
    }

    /**
     * The type argument is not used for the query; it only appears in the error's retry
     * parameters.
     */
    open fun getFilters(type: TaskType? = null) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                filterListResult.postValue(mRepository.getFilters())
            } catch (e: Exception) {
                setViewState(
                    e, "filters storage error",
                    state = LoadingState.ERROR.apply {
                        requestCode = "getFilters"
                        retryParams.add(type)
                    }
                )
            }
        }
    }

    fun getEditableFilter() = mRepository.editableFilter
    fun setEditableFilter(filter: FiltersEntity) = mRepository.setEditable(filter)
    fun cleanEditableFilter() = mRepository.setEditable(null)

    /**
     * Launches its own coroutine, so from saveFilter the success message can be posted before the
     * applied config is written.
     */
    fun setAppliedFilter(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                mRepository.setAppliedConfig(id)
            } catch (e: Exception) {
                setViewState(
                    e, "filters storage error",
                    state = LoadingState.ERROR.apply {
                        requestCode = "setAppliedFilter"
                        retryParams.add(id)
                    }
                )
            }
        }
    }

    open fun removeBio() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                mLoginModel.removeBiometricPassword()
                // Posted only after the biometric password was removed without throwing; on
                // failure the error goes through setViewState instead.
                removeBioResult.postValue(Unit)
            } catch (e: Exception) {
                Log.e("removeBio", e.message ?: "unknown error")
                setViewState(e, "DB clean error")
            }
        }
    }


    /**
     * Suspends until the repository returns, then logs the response as JSON before handing it
     * back.
     */
    suspend fun closeTaskRecord(taskId: String, request: TaskBody): TaskRecord {
        val response = mRepository.closeTaskRecord(taskId, request)
        Log.w("closeTaskRecord", Gson().toJson(response))
        return response
    }

    /**
     * Both LiveData writes use value, which needs the main thread, hence the switch to
     * Dispatchers.Main.
     */
    @WorkerThread
    suspend fun setViewState(
        exception: Exception? = null,
        message: String = "",
        state: LoadingState = LoadingState.INFO
    ) {
        withContext(Dispatchers.Main) {
            // Prefers the exception's localized message, then its plain message, and only then the
            // given text; with no exception the given text is shown.
            errorSnack.value = exception?.localizedMessage ?: exception?.message ?: message
            globalLoading.value = state
        }
        exception?.printStackTrace()
    }


    @WorkerThread
    suspend fun setLoadingComplete() = withContext(Dispatchers.Main) {
        globalLoading.value = LoadingState.SUCCESS
    }

    @WorkerThread
    suspend fun setLoadingInProgress() = withContext(Dispatchers.Main) {
        globalLoading.value = LoadingState.LOADING
    }

    /**
     * Returns the stored default config as is, possibly null; the TaskType argument does not
     * affect the result.
     */
    suspend fun getAppliedConfig(value: TaskType?): ConfigRequest? = mRepository.getDefaultConfig()
        .also {
            Log.w("configs", Gson().toJson(it))
            isFilterApplied =
                if (it != null) true else false
        }

    /**
     * Service and engineer types get their own defaults; null and every other type fall back to
     * the incident default.
     */
    fun getDefaultConfigs(value: TaskType?) = when (value) {
        TaskType.TASK_SERVICE -> ConfigRequest().initServiceDefault()
        TaskType.TASK_ENGINEER -> ConfigRequest().initEngineerDefault()
        else -> {
            ConfigRequest().initIncidentDefault()
        }
    }.also { Log.d("default config", Gson().toJson(it)) }

    /**
     * Only the two resource type strings shown are recognised; any other value yields null without
     * a repository call.
     */
    suspend fun getTaskData(id: String, resType: String): Task? =
        when (resType) {
            "incidentTasksMobile" -> getTask(id)
            "incidentsMobile" -> getIncident(id)
            else -> {
                null
            }
        }

    /**
     * Unlike getAppliedConfig, never returns null: with no stored config it falls back to the
     * incident default and leaves isFilterApplied false.
     */
    suspend fun getIncidentDefaultConfigs() =
        mRepository.getDefaultConfig().also {
            Log.d("configs", Gson().toJson(it))
            Log.d("default config", Gson().toJson(ConfigRequest().initIncidentDefault()))
            isFilterApplied = if (it != null) true else false
        } ?: ConfigRequest().initIncidentDefault()

    fun setConfigMobile(loginData: OperatorsMobile?) {
        // Set with value before the coroutine starts, so this method must be called on the main
        // thread.
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // If the response or its content is null, nothing is cached or posted, but loading
                // is still marked complete.
                configMobile()
                    ?.content
                    ?.let { prepareConfig(it.toMutableList(), loginData) }
                    ?.also {
                        mRepository.setConfig(it)
                        configsResult.postValue(it)
                    }
                setLoadingComplete()
            } catch (e: Exception) {
                setViewState(
                    e, "load config error",
                    state = LoadingState.ERROR.apply {
                        requestCode = "setConfigMobile"
                        retryParams.add(loginData)
                    }
                )
            }
        }
    }

    fun getContactName() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                contactNameResult.postValue(
                    mRepository.getContactName()
                )
            } catch (e: Exception) {
                setViewState(
                    e, "storage error",
                    state = LoadingState.ERROR.apply {
                        requestCode = "getContactName"
                    }
                )
            }
        }
    }

    /**
     * Reads the configs cached by setConfigMobile; returns null when none are cached, and the area
     * defaults to INCIDENT_TASK.
     */
    open fun getConfigs(
        setting: ConfigSettings? = null,
        type: ConfigType? = null,
        area: ConfigArea = ConfigArea.INCIDENT_TASK
    ): List<Config>? =
        mRepository
            .getConfig()
            ?.filterBy(setting, type, area)

    @WorkerThread
    fun getTaskTypeConfigs(
        setting: ConfigSettings? = null,
        type: ConfigType? = null,
        area: ConfigArea
    ) = getConfigs(setting, type, area)

    /**
     * Each null criterion matches anything, so filterBy(setting = FILTER) keeps filter configs of
     * every type and area; id is matched against ConfigID.value.
     */
    @WorkerThread
    fun List<Config>.filterBy(
        setting: ConfigSettings? = null,
        type: ConfigType? = null,
        area: ConfigArea? = null,
        id: ConfigID? = null
    ): List<Config> = filter { config ->
        (setting == null || config.setting == setting)
                && (type == null || config.type == type)
                && (area == null || config.area == area)
                && (id == null || config.id == id.value)
    }


    /**
     * Fetches the task record and returns only its incidentTask part.
     */
    @WorkerThread
    private suspend fun getTask(id: String): IncidentTask? = mRepository.getTaskRecord(id)
        .also { Log.d("getTask", Gson().toJson(it)) }
        .incidentTask

    /**
     * Fetches the incident record and returns only its incident part.
     */
    @WorkerThread
    private suspend fun getIncident(id: String): Incident? = mRepository.getIncident(id)
        .also { Log.d("getTask", Gson().toJson(it)) }
        .incident

    // Adds partner filters built from the operator's companies and drops service/work type configs
    @WorkerThread
    private fun prepareConfig(data: List<Content>, loginData: OperatorsMobile?) = data.toMutableList().also {
        Log.d("result", "size = ${it.size}")
        // With login data, one partner filter is added per area, INCIDENT_TASK and INCIDENT; a
        // missing operator or company throws, which setConfigMobile reports as a load config
        // error.
        loginData?.also { contractor ->
            it.add(
                Content(config = Config(
                    area = ConfigArea.INCIDENT_TASK,
                    displayType = DisplayType.PARTNER,
                    id = ConfigID.PARTNER.value,
                    setting = ConfigSettings.FILTER,
                    valueList = listOf(
                        contractor.operator?.company!!,
                        contractor.operator?.company2 ?: ""
                    )
                )

                ))
            it.add(
                Content(config = Config(
                    area = ConfigArea.INCIDENT,
                    displayType = DisplayType.PARTNER,
                    id = ConfigID.PARTNER.value,
                    setting = ConfigSettings.FILTER,
                    valueList = listOf(
                        contractor.operator?.company!!,
                        contractor.operator?.company2 ?: ""
                    )
                )

                ))
        }
    }.also { Log.d("result", "size = ${it.size}") }.mapNotNull {
        // Besides the service and work type configs, entries whose config is null are dropped as
        // well, so the result holds only non-null Config objects.
        it.config?.takeIf { config ->
            config.id != "ServiceType" && config.id != "WorkType"
        }
    }

    @WorkerThread
    private suspend fun configMobile(): TasksList? = mRepository.getConfigMobile(ConfigView.EXPAND).also {
        Log.w("configMobile", Gson().toJson(it))
    }

    private suspend fun saveConfig(data: ConfigRequest, id: String): String {
        // The repository's active task type decides which target the saved filter is stored under.
        val taskType = mRepository.activeTaskType
        FiltersEntity(
            id = id,
            user = mRepository.getUserName(),
            config = data,
            target = taskType.asDbEntity()
        ).also {
            // The save runs on the IO dispatcher, and the return inside also returns from
            // saveConfig with the entity's id.
            withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
                mRepository.saveFilter(it)
            }
            return it.id
        }
    }

    fun getAuthState(): AuthState = mLoginModel.getAuthState()

    open fun onLogOut() = mLoginModel.onLogOut()
}
