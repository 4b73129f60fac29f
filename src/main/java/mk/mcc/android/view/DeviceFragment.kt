/*
 * Shows the device details of one incident task. The task arrives as a navigation argument, is
 * bound into the inflated layout and also feeds the bottom-navigation directions to the chat and
 * attachments screens. onCreateView must run before onViewCreated, because the toolbar and
 * visibility setup there use the binding it creates.
 */
package mk.mcc.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentDeviceInfoBinding
import mk.mcc.libmcc.response.IncidentTask

@AndroidEntryPoint
class DeviceFragment : Hilt_DeviceFragment() {

    private var mActionBar: ActionBar? = null
    private lateinit var mBinding: FragmentDeviceInfoBinding

    private lateinit var mIncidentTask: IncidentTask

    private fun setupDeviceInfoToolbar() {
        val activity = requireActivity()
        // The layout's toolbar becomes the action bar only when the host is an AppCompatActivity.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(mBinding.rDeviceToolbar.rToolbar)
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

    /**
     * Keeps the bottom navigation visible while hiding the button group background, close button
     * and next-state layout.
     */
    override fun setupBottomNavigationViewVisibility() {
        mNavigationView?.visibility = View.VISIBLE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The delegate reads the arguments on first access, which happens on the next line.
        val args: DeviceFragmentArgs by navArgs()
        mIncidentTask = args.incidentTask
        mBinding = FragmentDeviceInfoBinding.inflate(inflater, container, false).apply {
            // Tying the binding to the view lifecycle limits layout updates to the time the view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }

        mBinding.apply {
            task = mIncidentTask
        }

        val chatDirection = DeviceFragmentDirections.actionDeviceDestinationToChatDestination(mIncidentTask)
        val attachmentsDirection = DeviceFragmentDirections.actionDeviceDestinationToTaskAttachmentsDestination(mIncidentTask)

        // The middle destination is null, so only chat and attachments get a target from this
        // screen.
        setBottomNavigationDestinations(
            chatDirection,
            null,
            attachmentsDirection
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility and toolbar are set once the view exists, not during inflation.
        setupBottomNavigationViewVisibility()
        showDeviceInfoView()
    }
}
