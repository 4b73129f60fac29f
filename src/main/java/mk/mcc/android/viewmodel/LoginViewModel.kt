/*
 * Backs a login screen: it checks credentials through the repository, remembers the last login,
 * and drives biometric cipher setup, encryption and decryption through mLoginModel. Each worker
 * method launches a coroutine on Dispatchers.Default and hands its result to the UI with postValue
 * on a LiveEvent or MutableLiveData. Failures are routed to setViewState with a short message. The
 * biometric methods pass Cipher and BiometricPrompt.CryptoObject values between the screen and
 * mLoginModel; the screen calls them in turn as each result arrives.
 */
package mk.mcc.android.viewmodel

import android.content.Context
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.crypto.Cipher
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.mcc.android.repository.RootRepository
import mk.mcc.android.utils.LoadingState
import mk.mcc.libmcc.response.OperatorsMobile

@HiltViewModel
class LoginViewModel @Inject constructor(mRepository: RootRepository) : BaseViewModel() {
    /**
     * Overriding the inherited property means that code in the base class reading mRepository gets
     * this injected instance.
     */
    override var mRepository: RootRepository = mRepository

    /**
     * LiveEvent fields deliver each value to observers once. The MutableLiveData fields keep their
     * last value, so an observer that subscribes again receives it again.
     */
    val loginResult = LiveEvent<OperatorsMobile?>()
    val lastLoginResult = MutableLiveData<String?>()
    val decryptResult = LiveEvent<Pair<String, String>>()
    val encryptResult = LiveEvent<Boolean>()
    val cipherForDecryptionResult = LiveEvent<Cipher>()
    val cipherForEncryptionResult = LiveEvent<Cipher>()
    val setupIVResult = MutableLiveData<Boolean>()
    val bioValidationResult = LiveEvent<Boolean>()
    val isNewUserResult = LiveEvent<Boolean>()
    val navigateToSettings = MutableLiveData<Boolean>()

    private suspend fun checkPassword(login: String, password: String): OperatorsMobile? {
        val result = mRepository.checkPassword(login, password)
        Log.d("checkPassword", Gson().toJson(result))
        return result
    }

    fun login(login: String, password: String) {
        // This is set synchronously with value, so login must be called on the main thread. The
        // coroutine below can only use postValue.
        globalLoading.value = LoadingState.LOADING

        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A null result from checkPassword is posted unchanged, and loading still
                // completes.
                loginResult.postValue(checkPassword(login, password))
                setLoadingComplete()
            } catch (e: Exception) {
                Log.e("login", e.message ?: "unknown error")
                // Passes LoadingState.SUCCESS as the final state so the loading indicator does not
                // stay in LOADING after a failure.
                setViewState(e, "Login error", LoadingState.SUCCESS)
            }
        }
    }

    fun getLogin() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The cast throws if the stored parameter is not a String. That exception ends in
                // the catch and lastLoginResult is not posted.
                lastLoginResult.postValue(
                    mRepository.getParameter("lastLogin") as String?
                )
            } catch (e: Exception) {
                setViewState(e, "Read storage error")
            }
        }
    }

    fun saveLogin(login: String) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val previousLogin = mRepository.getParameter("lastLogin") as String?

                // A different login is stored and the previous one remembered; same login means not a new user
                isNewUserResult.postValue(
                    previousLogin != login
                            && run {
                        mRepository.setParameter(
                            "lastLogin",
                            login
                        )
                        mPreferences.setPreviousUsername(previousLogin ?: "")
                        true
                    }
                )
            } catch (e: Exception) {
                setViewState(e, "Write storage error")
            }
        }
    }

    fun encryptData(text: String, cryptoObject: BiometricPrompt.CryptoObject?) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                encryptResult.postValue(mLoginModel.encryptData(text, cryptoObject))
            } catch (e: Exception) {
                Log.e("encryptData", e.message ?: "unknown error")
                setViewState(e, "Encryption error")
            }
        }
    }

    fun decryptData(cryptoObject: BiometricPrompt.CryptoObject?) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                decryptResult.postValue(mLoginModel.decryptData(cryptoObject))
            } catch (e: Exception) {
                Log.e("decryptData", e.message ?: "unknown error")
                // A failed decryption removes the stored biometric data before the error is
                // reported.
                removeBio()
                setViewState(e, "Decryption error")
            }
        }
    }

    fun getCipherForDecryption() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                cipherForDecryptionResult.postValue(mLoginModel.getCipherForDecryption())
            } catch (e: Exception) {
                Log.e("getCipherForDecryption", e.message ?: "unknown error")
                setViewState(e, "Decryption cypher error")
            }
        }
    }

    fun getCipherForEncryption() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                cipherForEncryptionResult.postValue(mLoginModel.getCipherForEncryption())
            } catch (e: Exception) {
                Log.e("getCipherForEncryption", e.message ?: "unknown error")
                setViewState(e, "Encryption cypher error")
            }
        }
    }

    fun setupIV() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                setupIVResult.postValue(mLoginModel.setupIV())
            } catch (e: Exception) {
                setViewState(e, "IV error")
                // Posting false after the error means an observer waiting on setupIVResult still
                // receives an answer.
                setupIVResult.postValue(false)
            }
        }
    }

    fun validateBio() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                bioValidationResult.postValue(mLoginModel.checkBioCompromised())
            } catch (e: Exception) {
                Log.e("validateBio", e.message ?: "unknown error")
                setViewState(e, "Biometric unavailable")
                // On an exception this posts true, so observers receive the same value as they
                // would from a true checkBioCompromised result.
                bioValidationResult.postValue(true)
            }
        }
    }

    fun clearNotification(context: Context) {
        // Unlike the other methods, this runs on the scope's default dispatcher and has no
        // try/catch.
        viewModelScope.launch {
            mRepository.deleteAllNotificationsFromDatabase(context)
        }
    }

    fun navigateToSettings() {
        // Uses value, so it must be called on the main thread. onNavigationDone resets it so a
        // retained true does not trigger navigation again.
        navigateToSettings.value = true
    }

    fun onNavigationDone() {
        navigateToSettings.value = false
    }

    fun onLoginSuccessful() {
        mLoginModel.onLoginSuccessful()
    }
}
