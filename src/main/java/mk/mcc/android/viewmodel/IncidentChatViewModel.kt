/*
 * Keeps the incident passed in through saved state, loads that incident's comments and creates new
 * comments on it, and exposes each result as LiveData. The public getComments and sendMessage
 * calls each start a coroutine on the Default dispatcher. That coroutine calls a private suspend
 * helper, which calls the repository and logs the response as JSON. The coroutine then posts the
 * result and switches to the main thread to clear the loading flag and report success. Any
 * exception instead goes to setViewState with an ERROR state.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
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
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.TasksList

@HiltViewModel
class IncidentChatViewModel @Inject constructor
    (
    private val savedStateHandle: SavedStateHandle,
    override var mRepository: RootRepository
) : BaseViewModel() {

    private val mIncident: MutableLiveData<Incident> = MutableLiveData()
    private val mCreateCommentResult = MutableLiveData<CommentRecord>()
    private val mIncidentCommentsResult = MutableLiveData<TasksList>()
    // Starts as false so observers see "not loading" before any request is made.
    val loading : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    init {
        // Read once at construction; both requests later take the incident number from this value.
        mIncident.value = savedStateHandle["incident"]
    }

    fun getIncidentCommentsResult(): LiveData<TasksList> {
        return mIncidentCommentsResult
    }

    fun getCreateCommentResult(): LiveData<CommentRecord> {
        return mCreateCommentResult
    }

    fun getIncident(): LiveData<Incident> {
        return mIncident
    }

    private suspend fun incidentCommentsListExpand(incidentNumber: String): TasksList? {
        // Asks for comments sorted by Datestamp in ascending order, so the oldest come first.
        val res = mRepository.getCommentsListExpand(incidentNumber, "Datestamp:ascending", "expand")
        Log.d("incidentCommentsList", Gson().toJson(res))
        return res
    }

    private suspend fun createCommentRecord(comment: Comment): CommentRecord? {
        val commentBody = CommentBody(comment = comment)
        val res = mRepository.createCommentRecord(commentBody)
        Log.d("createCommentRecord", Gson().toJson(res))
        return res
    }

    fun getComments(initialLoading: Boolean = false) {
        // The spinner is shown only when the caller passes initialLoading = true; refreshes run
        // silently.
        loading.value = initialLoading
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // postValue is needed because this runs off the main thread. If the incident or
                // its number is null, the !! throws, and the catch block turns that into the error
                // state.
                mIncidentCommentsResult.postValue(incidentCommentsListExpand(getIncident().value?.number!!))
                // Assigning .value on LiveData must happen on the main thread, hence the switch
                // back.
                withContext(Dispatchers.Main) {
                    loading.value = false
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) { loading.value = false }
                Log.e("getIncidentComments", ex.message ?: "unknown error")
                setViewState(ex, "Load message error", LoadingState.ERROR)
            }
        }
    }

    fun sendMessage(sMessage: String) {
        loading.value = false
        viewModelScope.launch(Dispatchers.Default) {
            try {
                mCreateCommentResult.postValue(createCommentRecord(
                    Comment(
                        createTask = "f",
                        description = sMessage,
                        incidentNumber = getIncident().value?.number!!,
                        type = "probsummary"
                    )
                ))
                withContext(Dispatchers.Main) {
                    loading.value = false
                    globalLoading.value = LoadingState.SUCCESS
                }
            } catch (ex: Exception) {
                Log.e("sendMessage", ex.message ?: "unknown error")
                setViewState(ex, "Send message error", LoadingState.ERROR)
                // Observers of the create result still receive a value on failure, built from the
                // exception message and the number 1.
                mCreateCommentResult.postValue(CommentRecord(listOf(ex.localizedMessage), 1))
            }
        }
    }
}
