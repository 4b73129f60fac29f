package mk.mcc.android.view.notitifactionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentNotificationBinding
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.view.adapter.NotificationTabAdapter
import mk.mcc.android.viewmodel.NotificationViewModel
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.Task

@AndroidEntryPoint
class NotificationListFragment : Hilt_NotificationListFragment() {

    private val mViewModel: NotificationViewModel by viewModels()
    private lateinit var mBinding: FragmentNotificationBinding
    private lateinit var mTabAdapter: NotificationTabAdapter
    private var mBadgeDrawable: BadgeDrawable? = null

    /* ----------------------------------------------------------
     *  Lifecycle
     * ---------------------------------------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNotificationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The order matters: the badge observer looks up tab 0, and tabs exist only after
     * TabLayoutMediator.attach() runs in setupViewPager().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        updateView()
        setupViewPager()
        setupObservers()
    }

    /* ----------------------------------------------------------
     *  View‑Model Observers
     * ---------------------------------------------------------- */

    private fun setupObservers() {
        // A null task is ignored, so clearing the task after navigation does not start a second
        // navigation.
        mViewModel.taskResult.observe(viewLifecycleOwner) { task ->
            task?.let { navigateToTargetTask(it) }
        }

        // A badge is created only once the count is above zero. A zero count only hides an
        // existing badge, and does nothing if none was created yet.
        mViewModel.newNotificationCount.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                // Tab 0 is the "new" tab, so the count badge goes there.
                mBadgeDrawable =
                    mBinding.rNotificationToolbar.rToolbarTabs.getTabAt(0)?.orCreateBadge
                mBadgeDrawable?.number = count
                mBadgeDrawable?.backgroundColor =
                    requireContext().getColor(R.color.color_coral_pink)
                mBadgeDrawable?.isVisible = true
            } else {
                mBadgeDrawable?.isVisible = false
            }
        }

        mViewModel.globalLoading.observe(viewLifecycleOwner) { uiState ->
            mListener?.onUiStateUpdate(uiState, { mViewModel.retryTaskDownload() })
        }
    }

    /* ----------------------------------------------------------
     *  Navigation
     * ---------------------------------------------------------- */

    private fun navigateToTargetTask(task: Task) {
        // This is null unless the notification is a comment. The null becomes 0 as
        // childDestinationId.
        val destId = resolveChildDestination(mViewModel.fbData.value)

        val directions: NavDirections = when (task) {
            is Incident -> NotificationListFragmentDirections
                .actionNotificationToIncidentDetail(task)
                .apply { childDestinationId = destId ?: 0 }

            is IncidentTask -> NotificationListFragmentDirections
                .actionNotificationToTaskDetails(task)
                .apply { childDestinationId = destId ?: 0 }

            else -> return
        }

        findNavController().navigate(directions)
        // LiveData hands its last value to each new observer, so a task left in place would
        // navigate again when this view is recreated.
        mViewModel.clearTask()
    }

    private fun resolveChildDestination(fbData: FirebaseNotificationData?): Int? =
        if (fbData?.type == "comments")
            /**
             * Comments on "incidentTasksMobile" open the task chat. Any other resource opens the
             * incident chat.
             */
            if (fbData.resource == "incidentTasksMobile")
                R.id.chatDestination
            else
                R.id.incidentChatDestination
        else null

    /* ----------------------------------------------------------
     *  UI Setup
     * ---------------------------------------------------------- */

    private fun setupToolbar() {
        // Set up the toolbar with back button
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(
            mBinding.rNotificationToolbar.rToolbar
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.notifications)
        }
        setHasOptionsMenu(false) // Disable menu for this fragment
    }

    private fun updateView() {
        mBinding.rNotificationToolbar.rToolbarTabs.visibility = View.VISIBLE
    }

    private fun setupViewPager() {
        mTabAdapter = NotificationTabAdapter(this)

        mBinding.rNotificationViewPager.apply {
            adapter = mTabAdapter
            // Pages switch only through tab taps.
            isUserInputEnabled = false
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This also fires for the initial page, so the first tab's FAB is set up without a
                // tap.
                override fun onPageSelected(position: Int) {
                    // Update FAB when tab changes; pages are tagged "f" + position
                    (childFragmentManager.findFragmentByTag("f$position") as AbstractNotificationList)
                        .showFab()
                }
            })
        }

        // Connect TabLayout with ViewPager2
        TabLayoutMediator(
            mBinding.rNotificationToolbar.rToolbarTabs,
            mBinding.rNotificationViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = listOf(
                    getString(R.string.new_notification),
                    getString(R.string.viewed_notification)
                )[position]
            }
        ).attach()
    }
}
