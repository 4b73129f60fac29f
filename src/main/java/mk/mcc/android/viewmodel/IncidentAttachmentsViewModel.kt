/*
 * Loads the attachments of the incident stored in saved state and fetches single attachment files
 * on a background dispatcher through the repository. Results reach the UI as LiveData: the
 * attachment list, an empty flag and a loading flag for the list, plus a one-shot file result.
 * File downloads report progress through the inherited globalLoading and setViewState instead of
 * the local loading flag.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.postNullable
import mk.mcc.libmcc.response.Attachment
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.FileRecord
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.TasksList

@HiltViewModel
class IncidentAttachmentsViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle,
                                                       override var mRepository: RootRepository)
    : BaseViewModel() {
    /**
     * Set once in init from the saved-state "incident" entry. Its number keys both repository
     * calls, with an empty string used when the incident is missing.
     */
    private val mIncident: MutableLiveData<Incident> = MutableLiveData()
    internal val mIsLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    /**
     * LiveEvent delivers each fetched file to an observer once, so a re-subscribing screen does
     * not reopen a file it already handled.
     */
    private val mGetFileResult = LiveEvent<FileRecord?>()

    /**
     * Starts false and is recomputed only after a successful list load, so a failed load leaves
     * the previous value.
     */
    internal val mIsAttachmentsEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    internal val mAttachments: MutableLiveData<List<Content>> = MutableLiveData()
    init {
        mIncident.value = savedStateHandle.get<Incident>("incident")
    }
    fun isLoading(): LiveData<Boolean> = mIsLoading
    fun getGetFileResult(): LiveData<FileRecord?> = mGetFileResult

    fun isAttachmentsEmpty(): LiveData<Boolean> = mIsAttachmentsEmpty
    fun getAttachments(): LiveData<List<Content>> = mAttachments
    /**
     * Serialises the whole response to JSON just for the debug log, then returns it unchanged.
     */
    private suspend fun attachmentsList(parentIncident: String) : TasksList? {
        val result = mRepository.getAttachmentsList(parentIncident)
        Log.d("attachmentsList", Gson().toJson(result))
        return result
    }
    private suspend fun getAttachment(incidentNumber: String, fileHref: String) : FileRecord? {
        val result = mRepository.getAttachment(incidentNumber, fileHref)
        Log.d("getAttachment", Gson().toJson(result?.fileName))
        return result
    }
    fun loadAttachments() {
        val incidentNumber = mIncident.value?.number ?: ""
        // The flag is set directly with value, so loadAttachments must be called on the main
        // thread.
        mIsLoading.value = true
        viewModelScope.launch(Dispatchers.Default) {
            try {
                mAttachments.postNullable(attachmentsList(incidentNumber)?.content)
                // Flag updates switch to Main because LiveData.value may only be set there.
                withContext(Dispatchers.Main) {
                    mIsAttachmentsEmpty.value = mAttachments.value.isNullOrEmpty()
                    mIsLoading.value = false
                }

            } catch (error: Exception) {
                // On failure the spinner is cleared first, then setViewState reports the error.
                // mAttachments keeps its earlier list.
                withContext(Dispatchers.Main) { mIsLoading.value = false }
                setViewState(error, "Load attachments error", LoadingState.ERROR)
                Log.e("attachmentsListResult", error.message?:"unknown error")
            }
        }
    }
    fun getFile(attachmentItem: Attachment) {
        val incidentNumber = mIncident.value?.number ?: ""
        // A null cid is sent to the repository as an empty href rather than skipping the request.
        val fileHref = attachmentItem.getCid() ?: ""
        globalLoading.value = LoadingState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            try {
                mGetFileResult.postValue(getAttachment(incidentNumber, fileHref))
                // Reached only after the result is posted. On an exception, setViewState sets the
                // loading state instead.
                setLoadingComplete()
            } catch (error: Exception) {
                setViewState(error, "Load file error", LoadingState.ERROR)
                Log.e("getFileResult", error.message?:"unknown error")
            }
        }
    }
}
