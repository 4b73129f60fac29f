/*
 * Obtains the Firebase messaging token, sends it with the app version and a previous username
 * through the repository, and exposes the outcomes as LiveData. obtainToken drives the main path:
 * on a successful token fetch it calls sendTokenToServer, which retries unsuccessful responses and
 * moves globalLoading from LOADING to SUCCESS or ERROR. Storing and reading the token run
 * separately through saveTokenInDb and getDbToken, and getDbToken publishes its result into
 * dbFirebaseToken.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.LoadingState
import mk.mcc.libmcc.response.Task
import mk.mcc.libmcc.response.TokenResponse

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val mAppVersion: String,
    mRepository: RootRepository
) : BaseViewModel() {

    /**
     * Overrides the base class property, so any access through mRepository, including from
     * BaseViewModel, resolves to this injected instance.
     */
    override var mRepository = mRepository
    private val mTokenSendResult = MutableLiveData<TokenResponse?>()
    private val mDbFirebaseToken = MutableLiveData<String?>()
    private val mTaskResult = MutableLiveData<Task?>()

    val tokenSendResult: LiveData<TokenResponse?>
        get() = mTokenSendResult

    val dbFirebaseToken: LiveData<String?>
        get() = mDbFirebaseToken

    val taskResult: LiveData<Task?>
        get() = mTaskResult

    private suspend fun sendToken(
        token: String,
        version: String,
        previousLogin: String
    ): TokenResponse? {
        // Gson turns a null result into the text "null", so a missing response is still logged.
        val result = mRepository.sendToken(token, version, previousLogin)
        Log.d("FirebaseToken", Gson().toJson(result))
        return result
    }

    fun saveTokenInDb(token: String) {
        viewModelScope.launch(Dispatchers.Default) {
            mRepository.setFirebaseToken(token)
        }
    }

    fun getDbToken() {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is needed because this runs on a Default dispatcher thread, not the main
            // thread.
            mDbFirebaseToken.postValue(mRepository.getFirebaseToken())
        }
    }

    fun obtainToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(
                    "FirebaseToken",
                    "Fetching FCM registration token failed",
                    task.exception
                )
            } else {
                val token = task.result
                // The username is captured here and cleared straight after the send is launched,
                // so the coroutine keeps using this copy even though the preferences are already
                // cleared.
                val previousLogin = mPreferences.getPreviousUsername()
                sendTokenToServer(token!!, mAppVersion, previousLogin, true)
                mPreferences.clearPreviousUsername()
            }
        }
    }

    private fun sendTokenToServer(
        token: String,
        version: String,
        previousLogin: String,
        tryAgain: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            globalLoading.postValue(LoadingState.LOADING)
            try {
                var result = sendToken(token, version, previousLogin)
                // p counts the retries: if every call fails, the loop runs with p equal to 1, 2
                // and 3, so there are at most four calls in all.
                var p = 1

                // Up to three further attempts while the server reports a failure
                while (!resultIsSuccess(result) && p <= 3) {
                    result = sendToken(token, version, previousLogin)
                    p++
                }
                // Only a null result ends in ERROR; a final response with code 400 or 500 is still
                // posted and marked SUCCESS.
                if (result == null) {
                    withContext(Dispatchers.Main) {
                        // LiveData's value setter must be called on the main thread, so the code
                        // switches there instead of calling postValue.
                        globalLoading.value = LoadingState.ERROR
                    }
                } else {
                    mTokenSendResult.postValue(result)
                    globalLoading.postValue(LoadingState.SUCCESS)
                }
            } catch (e: Exception) {
                // An exception restarts the whole round once with tryAgain false, so at most two
                // rounds run and a second exception is reported as an error.
                if (tryAgain) {
                    // Launches a new coroutine that runs a fresh round of up to four calls, and
                    // this coroutine then ends.
                    sendTokenToServer(token, version, previousLogin, false)
                } else {
                    globalLoading.postValue(LoadingState.ERROR)
                }
            }
        }
    }

    private fun resultIsSuccess(responseData: TokenResponse?): Boolean {
        // Every other code, for example 200 or 404, counts as success, while null counts as a
        // failure and triggers a retry.
        return responseData != null && responseData.returnCode != 400 && responseData.returnCode != 500
    }
}
