/*
 * Holds the incident passed in through saved state and a display configuration for the incident
 * area, which is fetched once when the view model is created. It also tracks whether the incident
 * description is shown expanded, which starts collapsed and can be toggled or collapsed by the UI.
 */
package mk.mcc.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mk.mcc.android.repository.RootRepository
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.Incident

@HiltViewModel
class IncidentDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    override var mRepository: RootRepository
) : BaseViewModel() {

    private val mIncident: MutableLiveData<Incident> = MutableLiveData()
    private val mConfig: List<Config>?
    private val mIsDescriptionExpanded = MutableLiveData<Boolean>()

    fun getIncident(): LiveData<Incident> {
        return mIncident
    }

    fun isDescriptionExpanded(): LiveData<Boolean> {
        return mIsDescriptionExpanded
    }

    init {
        mIncident.value = savedStateHandle["incident"]
        // getConfigs is called only in init, so the configuration is not refreshed while this view
        // model lives.
        mConfig = getConfigs(ConfigSettings.DISPLAY, ConfigType.DISPLAY, ConfigArea.INCIDENT)
        mIsDescriptionExpanded.value = false
    }

    fun expandOrCollapseDescription() {
        // A null value counts as collapsed, so the first toggle from null gives true, and true
        // gives false.
        mIsDescriptionExpanded.value = (mIsDescriptionExpanded.value != true)
    }

    fun collapseDescription() {
        mIsDescriptionExpanded.value = false
    }
}
