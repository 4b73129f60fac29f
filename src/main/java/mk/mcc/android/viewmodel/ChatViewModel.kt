/*
 * Fetches and posts the comments of an incident task and of its parent incident, and creates new
 * comments on either one, exposing each result as LiveData. The task is read once from saved state
 * at construction. Each public method launches a coroutine on the Default dispatcher, calls a
 * private suspend wrapper around the repository, posts the result, then switches to Main to clear
 * loading and mark global success. Failures are logged and passed to setViewState with
 * LoadingState.ERROR.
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
import mk.mcc.android.utils.LoadingState
import mk.mcc.libmcc.request.Comment
import mk.mcc.libmcc.request.CommentBody
import mk.mcc.libmcc.response.CommentRecord
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TasksList

@HiltViewModel
class ChatViewModel
@Inject
constructor(private val savedStateHandle: SavedStateHandle, override var mRepository: RootRepository)
    : BaseViewModel() {
    val taskCommentsResult = MutableLiveData<TasksList>()
    val incidentCommentsResult = MutableLiveData<TasksList>()
    val createCommentResult = MutableLiveData<CommentRecord?>()
    // Starts at false; the public methods assign it directly, so they must be called on the main
    // thread.
    val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().apply { value = false }
    val incidentTask = MutableLiveData<IncidentTask?>()
    init {
        // The saved state must hold an IncidentTask under "incidentTask"; if it is missing, the !!
        // throws during construction.
        incidentTask.value = savedStateHandle.get<IncidentTask>("incidentTask")!!
    }
    private suspend fun taskCommentsListExpand(taskId:String): TasksList {
        // Asks for "imTask" comments of this task, sorted by Datestamp ascending, with the
        // "expand" option; the incident variant below passes no type argument.
        val res = mRepository.getCommentsListExpand("imTask",taskId, "Datestamp:ascending","expand")
        Log.d("commentsList", Gson().toJson(res))
        return res
    }

    private suspend fun incidentCommentsListExpand(parentIncident:String): TasksList {
        val res = mRepository.getCommentsListExpand(parentIncident, "Datestamp:ascending","expand")
        Log.d("incidentCommentsList", Gson().toJson(res))
        return res
    }

    private suspend fun createCommentRecord(comment: Comment):CommentRecord {
       // The repository takes the comment wrapped in a CommentBody.
       val res= mRepository.createCommentRecord(CommentBody(comment))
        Log.w("createCommentRecord", Gson().toJson(res))
        return res
    }

    fun getTaskComments(initialLoading: Boolean = false) {
        // Only an initial load raises the loading flag; a refresh with the default false leaves it
        // off.
        loading.value = initialLoading
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // postValue is needed because this runs off the main thread; a null taskID throws
                // here inside the try and is reported as a load error.
                taskCommentsResult.postValue(taskCommentsListExpand(incidentTask.value?.taskID!!))
                // LiveData.setValue requires the main thread, hence the switch before updating
                // loading and globalLoading.
                withContext(Dispatchers.Main) {
                    loading.value = false
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (e: Exception) {
                // Clearing loading on failure keeps it from staying true after an initialLoading
                // call.
                withContext(Dispatchers.Main) {
                    loading.value = false
                }
                Log.e("getCommentsList", e.message ?: "unknown error")
                setViewState(e, "Load message error", LoadingState.ERROR)
            }
        }
    }

    fun getIncidentComments(initialLoading: Boolean = false) {
        loading.value = initialLoading
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // Same flow as getTaskComments but keyed by the parent incident, so a null
                // parentIncident ends up in the catch.
                incidentCommentsResult.postValue(incidentCommentsListExpand(incidentTask.value?.parentIncident!!))
                withContext(Dispatchers.Main) {
                    loading.value = false
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loading.value = false
                }
                Log.e("getIncidentComments", e.message ?: "unknown error")
                setViewState(e, "Load message error", LoadingState.ERROR)
            }
        }
    }

    fun sendMessage(sMessage: String,pos:Int) {
        val fileStr="f"
        // Sending never raises the loading flag.
        loading.value = false
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // pos 0 comments on the task itself, any other on its parent incident
                val comment =if (pos==0){
                    Comment(fileStr, sMessage, null, incidentTask.value?.taskID!!,"imTask")
                }else{
                    Comment(fileStr, sMessage, incidentTask.value?.parentIncident!!, null,"probsummary")
                }
                createCommentResult.postValue(
                    createCommentRecord(
                        comment
                    )
                )
                withContext(Dispatchers.Main) {
                    loading.value = false
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (e: Exception) {
                Log.e("sendMessage", e.message ?: "unknown error")
                setViewState(e, "Send message error", LoadingState.ERROR)
                // Observers of createCommentResult still receive a record on failure, built from
                // the exception's localized message.
                createCommentResult.postValue(
                    CommentRecord(
                        listOf(e.localizedMessage), 1
                    )
                )
            }
        }
    }
}
