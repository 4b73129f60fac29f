/*
 * Backs the task-closing screen: it loads hashtags once and caches them, sends the close request,
 * and exposes the results through LiveData and one-shot LiveEvents. Both network calls set
 * globalLoading to LOADING on the caller's thread and then run on Dispatchers.Default. Each ends
 * with setLoadingComplete, or on an exception with its error flag set to true and an ERROR view
 * state. getFormType picks the closing form from the source string and the repository's closure
 * configuration. The view-state pair lets the screen store a ViewState list and read it back
 * later, and isViewStateSaved tells whether a stored list is still waiting to be read.
 */
package mk.mcc.android.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.FormType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.ViewState
import mk.mcc.android.utils.asTagItemList
import mk.mcc.android.utils.postNullable
import mk.mcc.libmcc.request.TagData
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.HashTagList
import mk.mcc.libmcc.response.TaskRecord

@HiltViewModel
class TaskCloseViewModel @Inject constructor(override var mRepository: RootRepository): BaseViewModel() {

    /**
     * Set to true only in the catch branch of the matching request, so observers react to failures
     * and never to successes.
     */
    val hashTagLoadError = LiveEvent<Boolean>() //value true is trigger error
    val closeTaskError = LiveEvent<Boolean>() //value true is trigger error

    val closeTaskResult = MutableLiveData<TaskRecord>()

    val reasonCode = MutableLiveData<String>()
    val closeTime = MutableLiveData<String>()
    val beginTime = MutableLiveData<String>()
    val moveoutTime = MutableLiveData<String>()
    val resultCode = MutableLiveData<String>()
    val finishCode = MutableLiveData<String>()
    val finishCodeUT = MutableLiveData<String>()
    val sectionCode = MutableLiveData<String>()
    val locationCode = MutableLiveData<String>()
    val transactionCode = MutableLiveData<String>()
    val errorEliminationCode = MutableLiveData<String>()

    /**
     * Stays null until a load posts a list or submitTagList sets one, and getHashTagList fetches
     * only while it is null.
     */
    private val mHashTagList = MutableLiveData<List<TagData>>()

    private val mViewState = MutableLiveData<List<ViewState>>()
    /**
     * Starts false, so nothing counts as saved before the first submitViewState.
     */
    private val mIsViewStateSaved = MutableLiveData<Boolean>().apply { value = false }

    val hashTagList: LiveData<List<TagData>>
        get() = mHashTagList
    val isViewStateSaved: LiveData<Boolean>
        get() = mIsViewStateSaved


    private suspend fun getHashTags(): HashTagList? {
        val ht = mRepository.getHashTagList()

        Log.d("closeTaskRecord", Gson().toJson(ht))
        return ht
    }

    fun getHashTagList() {
        // Fetches only while nothing is cached. A null repository result posts null again, so the
        // next call retries instead of keeping an empty cache.
        if (mHashTagList.value == null) {
            globalLoading.value = LoadingState.LOADING
            viewModelScope.launch(Dispatchers.Default) {
                try {
                    // postValue is needed because this runs on a background dispatcher, where
                    // LiveData's value setter may not be used.
                    mHashTagList.postValue(getHashTags()?.let { it.asTagItemList() })
                    setLoadingComplete()
                } catch (e: Exception) {
                    Log.e("getHashTagList", e.message ?: "unknown error")
                    // LiveData's value setter must run on the main thread, hence the switch before
                    // raising the error event.
                    withContext(Dispatchers.Main) {hashTagLoadError.value = true}

                    setViewState(e, "Close task error", LoadingState.ERROR)
                }
            }
        }
    }

    fun closeTask(taskId: String, request: TaskBody) {
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            try {
                closeTaskResult.postNullable(closeTaskRecord(taskId, request))
                setLoadingComplete()
            } catch (e: Exception) {
                // The whole failure path runs on the main thread, including the log, the error
                // event and the view state.
                withContext(Dispatchers.Main) {
                    Log.e("closeTaskResult", e.message ?: "unknown error")
                    closeTaskError.value = true
                    setViewState(e, "Close task error", LoadingState.ERROR)
                }
            }
        }
    }

    /**
     * Example: a source found only in the SKTO closure list gives SKTO, while a source found in
     * both the SKTO and EBS lists, or in none, gives UNKNOWN. TMS returns before any config
     * lookup.
     */
    fun getFormType(source: String?): FormType {
        if (source == "TMS")
            return FormType.TMS
        val sktoConfig = mRepository.getConfig()?.filterBy(ConfigSettings.CLOSURE, ConfigType.SKTO, ConfigArea.INCIDENT_TASK)?.firstOrNull { it.valueList?.contains(source) == true }
        val ebsConfig = mRepository.getConfig()?.filterBy(ConfigSettings.CLOSURE, ConfigType.EBS, ConfigArea.INCIDENT_TASK)?.firstOrNull { it.valueList?.contains(source) == true }
        val utConfig = mRepository.getConfig()?.filterBy(ConfigSettings.CLOSURE, ConfigType.UT, ConfigArea.INCIDENT_TASK)?.firstOrNull { it.valueList?.contains(source) == true }
        // A specific form type is chosen only when exactly one of the three closure configs lists
        // the source.
        return if ((sktoConfig != null) && (ebsConfig == null) && (utConfig == null))
            FormType.SKTO
        else if ((sktoConfig == null) && (ebsConfig != null) && (utConfig == null))
            FormType.EBS
        else if ((sktoConfig == null) && (ebsConfig == null) && (utConfig != null))
            FormType.UT
        else
            FormType.UNKNOWN
    }

    fun getViewStateList(): List<ViewState>? {
        // Reading clears the saved flag, so isViewStateSaved is true only between a submit and the
        // next read.
        mIsViewStateSaved.value = false
        return mViewState.value
    }

    fun submitViewState(state: List<ViewState>) {
        mIsViewStateSaved.value = true
        mViewState.value = state
    }

    fun submitTagList(list: List<TagData>) {
        mHashTagList.value = list
    }
}
