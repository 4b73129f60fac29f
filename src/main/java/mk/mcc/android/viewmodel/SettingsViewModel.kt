/*
 * Removes the stored biometric password on a background coroutine, signalling success through a
 * one-shot LiveEvent and failure through the base view state.
 */
package mk.mcc.android.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mk.mcc.android.repository.RootRepository

@HiltViewModel
class SettingsViewModel @Inject constructor(override var mRepository: RootRepository) : BaseViewModel()  {

    override var removeBioResult = LiveEvent<Unit>()

    override fun removeBio() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // apply returns the event itself, so postValue runs only if
                // removeBiometricPassword did not throw; postValue suits the background
                // dispatcher.
                removeBioResult.apply {
                    mLoginModel.removeBiometricPassword()
                }.postValue(Unit)
            } catch (e: Exception) {
                Log.e("removeBio", e.message ?: "unknown error")
                // Failures reach observers through the base view state, not removeBioResult.
                setViewState(e, "DB clean error")
            }

        }
    }

    override fun onLogOut(){
        mLoginModel.onLogOut()
    }
}
