/*
 * Displays the device information of an incident that arrives in navigation arguments and is bound
 * into the data-binding layout. onCreateView reads the incident, inflates the binding and sets the
 * bottom bar targets. onViewCreated then sets bottom bar visibility and installs the toolbar.
 */
package mk.mcc.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentIncidentDeviceInfoBinding
import mk.mcc.libmcc.response.Incident

@AndroidEntryPoint
class IncidentDeviceFragment : Hilt_IncidentDeviceFragment() {
    /**
     * Both are assigned in onCreateView and must not be read before it runs.
     */
    private lateinit var mBinding: FragmentIncidentDeviceInfoBinding
    private lateinit var mIncident: Incident
    private var mActionBar: ActionBar? = null

    private fun setupDeviceInfoToolbar() {
        // Installs this screen's toolbar as the activity's action bar, with a close icon as the up
        // indicator and the device title.
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(
                mBinding.rDeviceToolbar.rToolbar
            )
        }
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        mActionBar?.title = getString(R.string.device)
    }

    private fun showDeviceInfoView() {
        setupDeviceInfoToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // navArgs reads the incident from the fragment arguments on first access, and throws when
        // the arguments are missing.
        val mIncidentArgs: IncidentDeviceFragmentArgs by navArgs()
        mIncident = mIncidentArgs.incident
        mBinding = FragmentIncidentDeviceInfoBinding.inflate(inflater, container, false)
        // Ties binding updates to the view lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.incident = mIncident

        val nextInTitle: NavDirections = IncidentDeviceFragmentDirections
            .actionIncidentDeviceDestinationToIncidentChatDestination(mIncident)

        // The bottom bar targets are chat and attachments, with null in the middle slot.
        setBottomNavigationDestinations(nextInTitle,
            null,
            IncidentDeviceFragmentDirections
                .actionIncidentDeviceDestinationToIncidentAttachmentsDestination(mIncident))

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set before the toolbar is installed.
        setupBottomNavigationViewVisibility()
        showDeviceInfoView()
    }

    override fun setupBottomNavigationViewVisibility() {
        // Shows the bottom bar and hides the close button, the next-state controls and their
        // background.
        mNavigationView?.visibility = View.VISIBLE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }
}
