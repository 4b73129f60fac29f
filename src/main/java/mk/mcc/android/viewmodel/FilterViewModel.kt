/*
 * Loads filter-screen data for one task type and publishes it to views through MutableLiveData
 * fields. Each public method launches a coroutine on viewModelScope with Dispatchers.Default,
 * calls RootRepository or ConfigRequest, and posts the result with postValue, so callers may
 * invoke them from the main thread and observe the matching field. Exceptions in those coroutines
 * are caught and reported through setViewState with LoadingState.ERROR instead of crashing. The
 * task type read once from SavedStateHandle fixes which default config and config area are used
 * for the model's whole life.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.utils.postNullable
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.asConfigArea
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.DeviceRegion
import mk.mcc.libmcc.response.ServiceTypesMobile
import mk.mcc.libmcc.response.WorkTypesMobile

/**
 * Built by Hilt; the SavedStateHandle must hold a non-null "taskType" entry, because mTaskType
 * uses !! and construction throws a NullPointerException without it.
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    mRepository: RootRepository,
) : BaseViewModel() {

    // LiveData to inject in views
    val defaultConfigResult: MutableLiveData<ConfigRequest> = MutableLiveData()
    val regionsResult: MutableLiveData<DeviceRegion> = MutableLiveData()
    val serviceTypeResult: MutableLiveData<ServiceTypesMobile> = MutableLiveData()
    val workTypeResult: MutableLiveData<WorkTypesMobile> = MutableLiveData()
    /**
     * Holds the index of the applied filter in the list given to getSelectedItem, -1 when no
     * filter is applied, or a negative binarySearch miss value.
     */
    val selectedItemResult: MutableLiveData<Int> = MutableLiveData()
    val saveFilterResult: MutableLiveData<Int> = MutableLiveData()

    // Private variables
    private val mTaskType: TaskType = savedStateHandle["taskType"]!!
    /**
     * Overrides the base property so that base class methods use the injected repository.
     */
    override var mRepository: RootRepository = mRepository

    // Compares a filter's numeric id with the given id, used for binary search
    fun comparison(p1: FiltersEntity, id: Long): Int = (p1.id.toLong() - id).toInt()

    /* --------------------------------------------------------------------------------------------
            Private funs
    ---------------------------------------------------------------------------------------------*/
    private suspend fun regionsMobile(): DeviceRegion {
        // Initiate regions load
        val regions = mRepository.getRegionsMobile()
        // Serialises the whole response with Gson for logging on every load.
        Log.w("regionMobile", Gson().toJson(regions))
        return regions
    }

    private suspend fun serviceTypesMobile(): ServiceTypesMobile {
        // Initiate service types load
        val serviceTypes = mRepository.getServiceTypesMobile()
        Log.d("serviceTypesMobile", Gson().toJson(serviceTypes))
        return serviceTypes
    }

    private suspend fun workTypesMobile(): WorkTypesMobile {
        // Initiate work types load
        val serviceTypes = mRepository.getWorkTypesMobile()
        Log.d("workTypesMobile", Gson().toJson(serviceTypes))
        return serviceTypes
    }

    /**
     * The area argument is ignored: the config area always comes from mTaskType, so callers cannot
     * query another task type's configs through this model.
     */
    override fun getConfigs(
        setting: ConfigSettings?, type: ConfigType?, area: ConfigArea
    ): List<Config>? {
        return super.getConfigs(setting, type, mTaskType.asConfigArea())
    }

    /**
     * The list must be sorted ascending by id, since binarySearch with comparison assumes that
     * order. Example: ids [3, 7, 9] and applied id 7 post 1; applied id 8 is absent and posts -3,
     * the encoded insertion point; no applied filter posts -1.
     */
    fun getSelectedItem(list: List<FiltersEntity>) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Get id for applied filter
                val id = mRepository.getAppliedFilter()

                // Search for the applied filter index in the current filters list and post it to observers
                selectedItemResult.postValue(if (id != null) list.binarySearch { comparison(it, id.toLong()) }
                else -1)

            } catch (e: Exception) {
                setViewState(e, "filters storage error", LoadingState.ERROR)
            }
        }
    }

    fun deleteFilter(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Deletion and the reload run in order, so getFilters starts only after
                // deleteFilter has returned and the refreshed filterListResult lacks the removed
                // row; a failed delete throws first and skips the reload.
                withContext(Dispatchers.IO) {
                    mRepository.deleteFilter(id)
                    // Request filters after filter has been deleted
                    getFilters()
                }
            } catch (e: Exception) {
                setViewState(e, "filters storage error", LoadingState.ERROR)
            }
        }
    }

    fun removeAppliedConfig() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Only clears the stored applied config; nothing is posted, so views learn of a
                // failure solely through setViewState.
                mRepository.removeAppliedConfig()
            } catch (e: Exception) {
                setViewState(e, "filters storage error", LoadingState.ERROR)
            }
        }
    }

    /**
     * The when is an expression, so it must cover every TaskType; each branch posts a new
     * ConfigRequest filled with that task type's defaults.
     */
    fun initDefaultConfig() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Post data to observers
                defaultConfigResult.postValue(
                    when (mTaskType) {
                        TaskType.TASK_ENGINEER -> {
                            ConfigRequest().initEngineerDefault()
                        }
                        TaskType.TASK_SERVICE -> {
                            ConfigRequest().initServiceDefault()
                        }
                        TaskType.INCIDENT -> {
                            ConfigRequest().initIncidentDefault()
                        }
                    }
                )

            } catch (e: Exception) {
                setViewState(e, "config storage error", LoadingState.ERROR)
            }
        }
    }

    /**
     * getRegions, getServiceTypes and getWorkTypes are independent and may run concurrently; each
     * posts to its own field, and a failure in one leaves the other fields' last values in place.
     */
    fun getRegions() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                regionsResult.postValue(regionsMobile())
            } catch (e: Exception) {
                setViewState(e, "Load tasks error", LoadingState.ERROR)
                Log.e("loadFromNet", e.message ?: "unknown error")
            }
        }
    }

    fun getServiceTypes() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                serviceTypeResult.postValue(serviceTypesMobile())
            } catch (e: Exception) {
                setViewState(e, "Load tasks error", LoadingState.ERROR)
                Log.e("loadFromNet", e.message ?: "unknown error")
            }
        }
    }

    fun getWorkTypes() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                workTypeResult.postValue(workTypesMobile())
            } catch (e: Exception) {
                setViewState(e, "Load tasks error", LoadingState.ERROR)
                Log.e("loadFromNet", e.message ?: "unknown error")
            }
        }
    }

    /**
     * The type, which may be null, is passed to the repository unchanged, and the result goes to
     * the inherited filterListResult through postNullable.
     */
    override fun getFilters(type: TaskType?) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                filterListResult.postNullable(mRepository.getFilters(type))

            } catch (e: Exception) {
                setViewState(e, "filters storage error", LoadingState.ERROR)
            }
        }
    }
}
