/*
 * Shows the details of one incident and can forward straight to its chat screen. onCreateView
 * reads the navigation arguments and asks the view model for the auth state. When login is
 * required it navigates to the login destination and skips any child navigation; otherwise a
 * nonzero child id opens the chat screen. It then binds the incident and view model to the layout
 * and registers the chat, device and attachments directions for the bottom navigation.
 * onViewCreated sets up the toolbar, observes the description's expanded state and registers the
 * scroll listener that hides or shows the bottom navigation.
 */
package mk.mcc.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentIncidentDetailsBinding
import mk.mcc.android.utils.AnimationUtils
import mk.mcc.android.utils.AuthState
import mk.mcc.android.viewmodel.IncidentDetailViewModel
import mk.mcc.libmcc.response.Incident

@AndroidEntryPoint
class IncidentDetailFragment : Hilt_IncidentDetailFragment() {

    private val mDetailViewModel: IncidentDetailViewModel by viewModels()

    private lateinit var mBinding: FragmentIncidentDetailsBinding

    private lateinit var mIncident: Incident

    private var mActionBar: ActionBar? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        clearBottomNavSelection()

        // Handling args and navigating to login everything inline.
        val args: IncidentDetailFragmentArgs by navArgs()

        // A child id of 0 means no child screen, so targetTaskId becomes null and no child
        // navigation runs; any other value is kept as the target.
        val targetTaskId = if (args.childDestinationId == 0) { null } else { args.childDestinationId }
        mIncident = args.incident
        val needsLogin = mDetailViewModel.getAuthState() == AuthState.REQUIRED

        // If login is required, navigate to the login destination
        if (needsLogin) {
            // Passes the current destination id, the child id and the incident to the login
            // destination under the keys destination_key, childDestinationId and related_task.
            findNavController().navigate(R.id.loginDestination, bundleOf("destination_key" to findNavController().currentDestination?.id, "childDestinationId" to targetTaskId,"related_task" to mIncident))
        }

        // If there is a targetTaskId, navigate to it.
        targetTaskId?.let { target ->
            if (needsLogin) {
                // Skips child navigation while login is required, so only the login navigation
                // fires in this pass.
                return@let
            }
            // Only the chat destination is mapped; any other nonzero child id makes onCreateView
            // throw UnsupportedOperationException.
            val navDirection = when(target) {
                R.id.incidentChatDestination -> {
                    IncidentDetailFragmentDirections.actionIncidentDetailFragmentToIncidentChatFragment(mIncident)
                }
                else -> {
                    throw UnsupportedOperationException("Navigation to child is not supported")
                }
            }
            // Reset the arguments so that they only hold the incident.
            arguments?.clear()
            // Puts only the incident back into the arguments, so later reads of them hold no
            // childDestinationId entry.
            arguments?.putSerializable("incident", mIncident)
            findNavController().navigate(navDirection)
        }
        // The layout is still inflated after a navigation call above, because onCreateView must
        // return a view.
        mBinding = FragmentIncidentDetailsBinding.inflate(inflater, container, false)
        mBinding.incidentViewModel = mDetailViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.incident = mIncident

        // Set navigation
        setBottomNavigationDestinations(
            IncidentDetailFragmentDirections.actionIncidentDetailFragmentToIncidentChatFragment(mIncident),
            IncidentDetailFragmentDirections.actionIncidentDetailFragmentToIncidentDeviceFragment(
                mIncident
            ),
            IncidentDetailFragmentDirections.actionIncidentDetailFragmentToIncidentAttachmentsFragment(
                mIncident
            )
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        setupObservers()
        mBinding.rDetailsScrollView.registerScrollListener()
    }

    override fun onScrollUp() {
        setupBottomNavigationViewVisibility()
    }

    override fun onScrollDown() {
        // Scrolling down hides the navigation and its background; onScrollUp restores them through
        // setupBottomNavigationViewVisibility.
        mNavigationView?.visibility = View.GONE
        mButtonGroupBackground?.visibility = View.GONE
    }


    override fun onPause() {
        // Resets the view model to collapsed, so the observer in setupObservers animates the
        // description back to three lines.
        collapseDescription()
        super.onPause()
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun setupBottomNavigationViewVisibility() {
        mNavigationView?.visibility = View.VISIBLE
        // Makes the device info menu item visible while hiding the close button, the next-state
        // layout and the button background.
        mNavigationView?.menu?.findItem(R.id.menu_device_info)?.isVisible = true
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }

    private fun setupObservers() {
        // True animates the comment to its full line count and sets the collapse label; false
        // animates it back to three lines and sets the more-info label.
        mDetailViewModel.isDescriptionExpanded().observe(viewLifecycleOwner) { expanded ->
            if (expanded) {
                animatedExpand(
                    mBinding.rIncidentInfoComment,
                    fullLineCount(mBinding.rIncidentInfoComment)
                )
                mBinding.rIncidentInfoExpand.text = getString(R.string.collapse)
            } else {
                animatedExpand(mBinding.rIncidentInfoComment, 3)
                mBinding.rIncidentInfoExpand.text = getString(R.string.more_info)
            }
        }
    }

    private fun animatedExpand(view: TextView, lines: Int) {
        // Builds a max-lines animation that runs for 200 milliseconds.
        val animation = AnimationUtils.maxLines(view, lines, 200L)
        animation.start()
    }

    private fun collapseDescription() {
        mDetailViewModel.collapseDescription()
    }

    private fun setupToolbar(view: View) {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(mBinding.rIncidentDetailsToolbar.rToolbar)
        }
        // Reads the action bar from the activity after the toolbar above has been set as the
        // support action bar.
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        mActionBar?.title = getString(R.string.incident_info)
    }
}
