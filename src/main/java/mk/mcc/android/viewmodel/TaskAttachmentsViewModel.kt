/*
 * Drives the attachments screen for one incident task: it reads the task from saved state, and
 * each public action flags loading, runs a repository call in a coroutine on the Default
 * dispatcher, posts the result to a LiveData or one-shot LiveEvent, then runs a completion hook on
 * the main thread. Most failures go through setViewState, which sets the error snack text and an
 * error screen state together on the main thread. Every action keys its call on the current task's
 * parentIncident, or on an empty string when there is no task.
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.FileData
import mk.mcc.android.utils.LoadingState
import mk.mcc.libmcc.response.Attachment
import mk.mcc.libmcc.response.AttachmentRecord
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.FileRecord
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TasksList

@HiltViewModel
class TaskAttachmentsViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle, mRepository: RootRepository)
    : BaseViewModel(){

    /**
     * Exposes the injected repository through the base class's overridable property, so the
     * helpers below and the base class use the same instance.
     */
    override var mRepository: RootRepository = mRepository

    val attachmentsIsLoading = MutableLiveData(false)
    val noAttachments = MutableLiveData(false)
    val attachmentsListResult = MutableLiveData<List<Content>?>()
    /**
     * The results are LiveEvent values, so each posted record is delivered once, not replayed to
     * an observer that subscribes again.
     */
    val getFileResult = LiveEvent<FileRecord>()
    val updateFileResult = LiveEvent<AttachmentRecord>()
    val uploadFileResult = LiveEvent<AttachmentRecord>()
    val uploadFilesResult = LiveEvent<MultipleAttachment>()
    val deleteFileResult =  LiveEvent<AttachmentRecord>()
    val deleteAllResult = LiveEvent<TasksList>()

    /**
     * Seeded from the saved-state key "incidentTask". It holds null when the key is absent, and
     * the actions then fall back to an empty parentIncident.
     */
    val task = MutableLiveData<IncidentTask?>(savedStateHandle["incidentTask"])

    /**
     * Mutable inside the module and published read-only below. It starts at Started until the
     * first action replaces it.
     */
    internal val mAttachmentsScreenState = MutableStateFlow<AttachmentsUploadState>(AttachmentsUploadState.Started)
    val attachmentsScreenState: StateFlow<AttachmentsUploadState>
        get() = mAttachmentsScreenState


    /**
     * Each helper forwards to the repository and logs the response as JSON. Null responses are
     * returned as-is, and exceptions propagate to the calling coroutine's catch block.
     */
    private suspend fun attachmentsList(parentIncident: String): TasksList? {
        val list = mRepository.getAttachmentsList(parentIncident)
        Log.d("attachmentsList", Gson().toJson(list))

        return list
    }

    private suspend fun getAttachment(parentIncident: String, href: String): FileRecord? {
        val list = mRepository.getAttachment(parentIncident, href)
        // Only the file name is serialized for the log. A null record logs "null".
        Log.d("getAttachment", Gson().toJson(list?.fileName))

        return list
    }

    private suspend fun deleteAllAttachments(parentIncident: String): TasksList? {
        val list = mRepository.deleteAllAttachments(parentIncident)
        Log.d("deleteAllAttachments", Gson().toJson(list))

        return list
    }

    private suspend fun deleteAttachment(parentIncident: String, cid: String): AttachmentRecord? {
        val list = mRepository.deleteAttachmentRecord(parentIncident, cid)
        Log.d("deleteAttachment", Gson().toJson(list))

        return list
    }

    private suspend fun updateAttachment(parentIncident: String, input: ByteArray, attachmentItem: Attachment, filename: String): AttachmentRecord? {
        // A missing cid or type is passed to the repository as an empty string instead of failing
        // here.
        val result = mRepository.updateAttachmentRecord(parentIncident, attachmentItem.getCid()?:"", input, filename, attachmentItem.type?:"")
        Log.d("updateAttachment", Gson().toJson(result))

        return result
    }

    internal suspend fun createAttachmentRecord(parentIncident: String, input: ByteArray, filename: String, mimeType: String): AttachmentRecord? {
        val result = mRepository.createAttachmentRecord(parentIncident, input, filename, mimeType)
        Log.d("createAttachmentRecord", Gson().toJson(result))

        return result
    }


    fun loadAttachments(){
        val parentIncident = task.value?.parentIncident?:""
        attachmentsIsLoading.value = true
        // postValue is used because this code runs on the Default dispatcher. Assigning value
        // directly from here would not be allowed for LiveData.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val list = attachmentsList(parentIncident)
                attachmentsListResult.postValue(list?.content)

                withContext(Dispatchers.Main) {
                    loadAttachmentsResult()
                }

            } catch (e: Exception) {
                // On failure, the loading-done hook runs before the error state is set, so the
                // loading flag is handled on both paths.
                withContext(Dispatchers.Main) {
                    loadAttachmentsLoadingDone()
                }

                setViewState(e, "Load attachments error", LoadingState.ERROR)

                val log = e.message?:"unknown error"
                Log.e("attachmentsListResult",log)
            }
        }

    }


    fun downloadFile(attachmentItem: Attachment){
        val parentIncident = task.value?.parentIncident?:""
        val href = attachmentItem.getCid() ?: ""
        // Set synchronously before launching, so a collector sees LOADING before any network work
        // starts.
        mAttachmentsScreenState.value = AttachmentsUploadState.DownloadFileState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A null record from the repository is still posted as an event, and the state
                // still moves to SUCCESS.
                getFileResult.postValue(getAttachment(parentIncident, href))
                // Unlike the LiveData fields, the StateFlow is assigned directly from the
                // background coroutine with no switch to Main.
                mAttachmentsScreenState.value = AttachmentsUploadState.DownloadFileState(LoadingState.SUCCESS)

            } catch (e: Exception) {
                setViewState(e, "Load file error", AttachmentsUploadState.DownloadFileState(LoadingState.ERROR))
                val log = e.message?:"unknown error"
                Log.e("getFileResult", log)
            }
        }
    }


    fun updateFile(input: ByteArray, attachmentItem: Attachment, filename: String){
        val parentIncident = task.value?.parentIncident?:""
        mAttachmentsScreenState.value = AttachmentsUploadState.UpdateFileState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                updateFileResult.postValue(updateAttachment(parentIncident, input, attachmentItem, filename))

                withContext(Dispatchers.Main){
                    // The completion hook runs only after the result has been posted. It is
                    // skipped when the call throws.
                    updateFileDone()
                }

            } catch (e: Exception) {
                setViewState(e, "Update file error", AttachmentsUploadState.UpdateFileState(LoadingState.ERROR))
                val log = e.message?:"unknown error"
                Log.e("updateFileResult", log)
            }
        }
    }


    fun uploadFile(input: ByteArray, filename: String, mimeType: String){
        val parentIncident = task.value?.parentIncident?:""
        mAttachmentsScreenState.value = AttachmentsUploadState.UploadFileState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                uploadFileResult.postValue(createAttachmentRecord(parentIncident, input, filename, mimeType))

                withContext(Dispatchers.Main){
                    // Same order as updateFile: post the record, then run the hook on Main. Errors
                    // end in UploadFileState(ERROR).
                    uploadFileDone()
                }

            } catch (e: Exception) {
                setViewState(e, "Upload file error", AttachmentsUploadState.UploadFileState(LoadingState.ERROR))
                val log = e.message?:"unknown error"
                Log.e("uploadFileResult", log)
            }
        }
    }


    /**
     * Only the LOADING state is set here. The whole batch is handed to uploadFilesBody inside the
     * launched coroutine.
     */
    fun uploadFiles(fileList: List<FileData>){
        val parentIncident = task.value?.parentIncident?:""
        mAttachmentsScreenState.value = AttachmentsUploadState.UploadFilesState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            uploadFilesBody(fileList, parentIncident)
        }
    }


    fun deleteFile(attachmentItem: Attachment) {
        val parentIncident = task.value?.parentIncident?:""
        val cid = attachmentItem.getCid()
        mAttachmentsScreenState.value = AttachmentsUploadState.DeleteFileState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A null cid makes !! throw inside the try block, so it is reported through the
                // "Delete file error" path like a failed request.
                deleteFileResult.postValue(deleteAttachment(parentIncident, cid!!))

                withContext(Dispatchers.Main) {
                    deleteFileDone()
                }
                val log = deleteFileResult.value?.attachment?.name
                Log.d("deleteFile", "file deleted "+log)

            } catch(e: Exception) {
                setViewState(e, "Delete file error", AttachmentsUploadState.DeleteFileState(LoadingState.ERROR))
                val log = e.message?:"unknown error"
                Log.e("deleteFileResult", log)
            }
        }
    }



    fun deleteAll() {
        val parentIncident = task.value?.parentIncident?:""
        mAttachmentsScreenState.value = AttachmentsUploadState.DeleteAllState(LoadingState.LOADING)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                deleteAllResult.postValue(deleteAllAttachments(parentIncident))

                withContext(Dispatchers.Main){
                    deleteAllDone()
                }
                val log = deleteAllResult.value?.content
                Log.d("deleteAll", "files deleted"+log)

            } catch (e: Exception) {
                setViewState(e, "Delete all error", AttachmentsUploadState.DeleteAllState(LoadingState.ERROR))
                val log = e.message?:"unknown error"
                Log.e("deleteAllResult", log)
            }
        }
    }

    /**
     * The snack text prefers localizedMessage, then message, then the given fallback. For example,
     * an exception whose messages are both null shows "Delete all error". A null exception also
     * uses the fallback.
     */
    internal suspend fun setViewState(exception: Exception?, message: String, state: AttachmentsUploadState) {
        withContext(Dispatchers.Main) {
            errorSnack.value = exception?.localizedMessage ?: exception?.message ?: message
            mAttachmentsScreenState.value = state
        }
        // Runs after leaving the main-thread block, on the caller's dispatcher.
        exception?.printStackTrace()
    }


    /**
     * The per-operation data classes tell a single flow which action is in which phase. Because
     * they compare by value and StateFlow skips equal values, assigning UpdateFileState(LOADING)
     * twice in a row emits only once.
     */
    sealed class AttachmentsUploadState {
        object Started : AttachmentsUploadState()
        object Success : AttachmentsUploadState()
        object Loading : AttachmentsUploadState()
        data class DownloadFileState(val state: LoadingState): AttachmentsUploadState()
        data class UpdateFileState(val state: LoadingState): AttachmentsUploadState()
        data class UploadFilesState(val state: LoadingState): AttachmentsUploadState()
        data class UploadFileState(val state: LoadingState): AttachmentsUploadState()
        data class DeleteFileState(val state: LoadingState): AttachmentsUploadState()
        data class DeleteAllState(val state: LoadingState): AttachmentsUploadState()
    }
}
