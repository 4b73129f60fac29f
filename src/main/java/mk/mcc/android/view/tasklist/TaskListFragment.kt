/*
 * Runs the task list screen: a two-tab pager of tasks and incidents under a toolbar that greets
 * the user, shows an item count, carries a notification badge and tints the filter icon when a
 * filter is applied. TaskListViewModel holds the data. This fragment inflates the binding in
 * onCreateView, builds the pager and toolbar in onViewCreated, and then wires the view model's
 * LiveData and flows to the views in setupObservers. Page changes, menu picks and snackbar actions
 * call back into the view model. Failed requests are retried through errorClickListener, which
 * maps a LoadingState's requestCode to the matching view model call.
 */
package mk.mcc.android.view.tasklist

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.databinding.FragmentListBinding
import mk.mcc.android.utils.AuthState
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.ScrollState
import mk.mcc.android.utils.StringUtils
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.reduceDragSensitivity
import mk.mcc.android.view.adapter.TaskListTabAdapter
import mk.mcc.android.viewmodel.TaskListViewModel
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.OperatorsMobile

@AndroidEntryPoint
class TaskListFragment : Hilt_TaskListFragment() {

    /**
     * viewModels scopes this to the fragment, so it outlives view recreation, while the observers
     * below are added again for each new view.
     */
    private val mViewModel by viewModels<TaskListViewModel>()

    @Inject
    lateinit var mPreferences: MCCPreferences

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentListBinding
    private lateinit var mTabAdapter: TaskListTabAdapter
    /**
     * Loaded from the view model in onViewCreated. The save listener dereferences it with !!, so
     * it must be non-null whenever a temporary filter is saved.
     */
    private var mFilterTemp: ConfigRequest? = null
    /**
     * Null until contactNameResult fires. requestToolbarUpdate does nothing while it is null, so
     * counts that arrive earlier are only shown once the name arrives.
     */
    private var mUsername: String? = null
    /**
     * The badge currently attached to notificationDestination. A new one replaces it on each
     * positive count, and it is detached when the count is zero or less.
     */
    var mBadgeDrawable: BadgeDrawable? = null

    // Menu
    private var mFiltersMenuItem: MenuItem? = null

    // Listeners
    private val errorClickListener: (LoadingState) -> View.OnClickListener
        get() = { state ->
            View.OnClickListener {
                // retryParams are cast by position for each code; for example "saveFilter" expects
                // [ConfigRequest, String?]. An unknown code does nothing.
                when (state.requestCode) {
                    "getFilters" -> mViewModel.getFilters(state.retryParams.first() as TaskType?)
                    "getContactName" -> mViewModel.getContactName()
                    "setAppliedFilter" -> mViewModel.setAppliedFilter(state.retryParams.first() as String)
                    "saveFilter" -> mViewModel.saveFilter(
                        state.retryParams[0] as ConfigRequest,
                        state.retryParams[1] as String?
                    )
                    "setConfigMobile" -> mViewModel.setConfigMobile(state.retryParams.first() as OperatorsMobile?)
                }
            }
        }

    /**
     * Makes the binding's toolbar the activity's action bar. setHasOptionsMenu is needed for
     * onCreateOptionsMenu to run and capture mFiltersMenuItem.
     */
    private fun setupToolbar() {
        val activity = requireActivity()
        val appCompatActivity = activity as? AppCompatActivity
        appCompatActivity?.setSupportActionBar(mBinding.rTaskListToolbar.rToolbar)
        mBinding.rTaskListToolbar.rToolbarTabs.visibility = View.VISIBLE
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.task_list)
        }
        setHasOptionsMenu(true)
    }

    /**
     * TASK_ENGINEER and TASK_SERVICE use the task wording; any other type, null included, uses the
     * incident wording. A null count prints "нет" and passes 0 to StringUtils.endBy along with the
     * suffix variants.
     */
    private fun updateToolbar(name: String, count: Int?, taskType: TaskType?) {
        mBinding.rTaskListToolbar.rToolbarMessage.visibility = View.VISIBLE
        mBinding.rTaskListToolbar.rToolbarWelcome.text = getString(
            R.string.greeting, StringUtils.createName(name)
        )
        mBinding.rTaskListToolbar.rToolbarTasksCount.text = if (taskType == TaskType.TASK_ENGINEER || taskType == TaskType.TASK_SERVICE) {
            "У вас ${count ?: "нет"} задач" +
                    StringUtils.endBy(
                        count = count ?: 0,
                        single = "а",
                        many = "",
                        medium = "и"
                    )
        } else {
            "У вас ${count ?: "нет"} инцидент" +
                    StringUtils.endBy(
                        count = count ?: 0,
                        single = "",
                        many = "ов",
                        medium = "а",
                        zero = "ов"
                    )
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner. It is called once per view from
     * onViewCreated.
     */
    private fun setupObservers() {
        mViewModel.contactNameResult.observe(viewLifecycleOwner) { name ->
            mUsername = name
            mPreferences.setUsername(name)
            // If the name arrives after the count, this replays the latest totalItemCount so the
            // count line is filled in.
            mViewModel.totalItemCount.value?.let { requestToolbarUpdate(it) }
        }
        // This observer is tied to the view, so it is removed when the view is destroyed;
        // launchWhenResumed holds the badge work until the fragment is resumed and its toolbar
        // exists.
        mViewModel.notificationCount.observe(viewLifecycleOwner) { count ->
            lifecycleScope.launchWhenResumed {
                // On a positive count, a detach of the old badge is posted and a fresh badge is
                // created and attached, rather than updating the old badge's number.
                if (count > 0) {
                    mBadgeDrawable?.let { old ->
                        mBinding.rTaskListToolbar.rToolbar.post {
                            BadgeUtils.detachBadgeDrawable(
                                old,
                                mBinding.rTaskListToolbar.rToolbar,
                                R.id.notificationDestination
                            )
                        }
                    }
                    mBadgeDrawable = BadgeDrawable.create(requireContext())
                    mBadgeDrawable?.number = count
                    mBadgeDrawable?.backgroundColor = requireContext().getColor(R.color.color_coral_pink)
                    mBadgeDrawable?.let {
                        BadgeUtils.attachBadgeDrawable(
                            it,
                            mBinding.rTaskListToolbar.rToolbar,
                            R.id.notificationDestination
                        )
                    }
                } else {
                    // attachBadgeDrawable attaches through toolbar.post; the detach is posted too, so
                    // it comes after an attach still pending.
                    val badge = mBadgeDrawable
                    // The badge is captured before posting, so the detach targets the badge that
                    // was current when the zero count arrived.
                    mBinding.rTaskListToolbar.rToolbar.post {
                        BadgeUtils.detachBadgeDrawable(
                            badge,
                            mBinding.rTaskListToolbar.rToolbar,
                            R.id.notificationDestination
                        )
                    }
                }
            }
        }
        // Goes through requestToolbarUpdate, which waits for the username.
        mViewModel.totalItemCount.observe(viewLifecycleOwner) { count -> requestToolbarUpdate(count) }
        mViewModel.filterListResult.observe(viewLifecycleOwner) { filterList ->
            mViewModel.getEditableFilter().let { filter ->
                val filterName = filter?.config?.name ?: "Новый фильтр ${filterList.size + 1}"
                showSaveFilterToastDialog(
                    mViewModel.isTemporaryFilterApplied(),
                    filterName,
                    filter?.id)
            }
        }
        mViewModel.appliedFilter.observe(viewLifecycleOwner) {
            // The indicator gets the accent tint when the pair's second value is false.
            setupAppliedFilterIndicator(!it.second)
        }
        // Hands the host the state together with a retry listener built for that state's
        // requestCode.
        mViewModel.globalLoading.observe(viewLifecycleOwner) { state ->
            mListener?.onUiStateUpdate(state, errorClickListener(state))
        }
        mViewModel.errorSnack.observe(viewLifecycleOwner) { error ->
            mListener?.onUiStateUpdate(LoadingState.INFO, message = error)
        }
        mViewModel.navigateToFilters.observe(viewLifecycleOwner) { navigate ->
            if (navigate) {
                navigateToFilters()
            }
        }
        mViewModel.clearFilter.observe(viewLifecycleOwner) { clear ->
            if (clear) {
                dismissSnack()
            }
        }
        // The observe calls must come before collectLatest, which suspends for as long as the flow
        // is active. This scope belongs to the view's lifecycle, so the collection ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            mViewModel.incidentTaskTypeChanged.observe(viewLifecycleOwner) { changed ->
                if (changed) {
                    dismissSnack()
                }
            }
            // Disable user input on the ViewPager while swipe loading
            mViewModel.swipeLoading.observe(viewLifecycleOwner) { swiped ->
                mBinding.rTaskListViewPager.isUserInputEnabled = !swiped
            }
            // Disable user input on the ViewPager while scrolling
            mViewModel.scrollState.collectLatest { state ->
                mBinding.rTaskListViewPager.isUserInputEnabled = when (state) {
                    // collectLatest cancels this delay if a new state arrives, so input is
                    // re-enabled only after 200 ms pass with no further scroll state.
                    ScrollState.IDLE -> { delay(200); true }
                    ScrollState.SCROLLING -> false
                }
            }
        }
    }

    /**
     * Does nothing when no snackbar has been made.
     */
    private fun dismissSnack() { mSnackBar?.dismiss() }

    /**
     * Pre-fills the name input, then shows an indefinite "save filter?" snackbar, but only when a
     * temporary filter is applied; otherwise it dismisses the snackbar.
     */
    private fun showSaveFilterToastDialog(
        isTemporary: Boolean,
        filterName: String?,
        savedID: String?
    ) {
        val input: EditText? = this.mInputDialogView?.findViewById(R.id.alert_input_value)
        input?.setText(filterName)
        mSnackBar = Snackbar.make(requireView(), "Сохранить фильтр?", Snackbar.LENGTH_INDEFINITE)
            .setTextColor(resources.getColor(R.color.colorDarkOverlay))
        if (isTemporary) {
            Log.d(this.tag, "isTemporary = $isTemporary")
            // Takes the name from the input, saves, clears the temporary filter both here and in
            // the view model, clears the editable filter, then closes the dialog and the snackbar.
            val dialog = DialogInterface.OnClickListener { d, _ ->
                mFilterTemp!!.name = input?.text.toString()
                mViewModel.saveFilter(mFilterTemp!!, savedID)
                mFilterTemp = null
                mViewModel.saveFilterTemp(null)
                mViewModel.cleanEditableFilter()
                d.cancel()
                dismissSnack()
            }
            mSnackBar?.setAction("Сохранить") {
                context?.let { it.showKeyboard(input!!) }
                showInputDialog(
                    "Введите название фильтра",
                    dialog,
                    "Сохранить",
                    true
                )

            }?.show()

            // Runs on any dismissal, including after a save or a page switch through onViewBind,
            // and clears the view model's temporary filter each time.
            mSnackBar?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackBar: Snackbar?, event: Int) {
                    super.onDismissed(snackBar, event)
                    mViewModel.saveFilterTemp(null)
                }
            })
        } else {
            Log.d("SnackDissmised", "204")
            dismissSnack()
        }
    }

    /**
     * Tints the filter icon; it has no effect until onCreateOptionsMenu has set mFiltersMenuItem.
     */
    private fun setupAppliedFilterIndicator(isConfigApplied: Boolean) {
        if (isConfigApplied) {
            mFiltersMenuItem?.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.toolbarAccentColor))
        } else {
            mFiltersMenuItem?.icon?.setTint(ContextCompat.getColor(requireContext(), R.color.toolbarIconColor))
        }
    }

    private fun requestToolbarUpdate(count: Int?) {
        // requireNotNull throws IllegalArgumentException if loadingPattern holds no value yet.
        mUsername?.let { updateToolbar(it, count, requireNotNull(mViewModel.loadingPattern.value)) }
    }

    private fun hideBottomNavigationView() {
        // Runs on the fragment's lifecycleScope and waits 500 ms before
        // setupBottomNavigationViewVisibility.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            setupBottomNavigationViewVisibility()
        }
    }

    // === Navigation ===

    private fun navigateToFilters() {
        // Passes the current loadingPattern as the navigation argument; the !! requires it to be
        // set.
        this.findNavController().navigate(
            TaskListFragmentDirections.actionTaskListDestinationToFiltersDestination(
                mViewModel.loadingPattern.value!!
            )
        )
    }

    private fun navigateToLogin() {
        // The view model logs out before navigation leaves this screen.
        mViewModel.onLogOut()
        this.findNavController().navigate(R.id.action_global_loginDestination)
    }

    private fun navigateToSettings() {
        this.findNavController().navigate(R.id.action_global_settingsDestination)
    }

    // === Overrides ===

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // When authentication is required, navigation to login starts, but the view is still
        // inflated and returned below.
        if (mViewModel.getAuthState() == AuthState.REQUIRED) {
            this.findNavController().navigate(R.id.action_global_loginDestination)
        }
        mPreferences.initialSettingsFinished()
        mBinding = FragmentListBinding.inflate(inflater, container, false)
        mBinding.tasksViewModel = mViewModel
        // Lets data binding expressions in the layout observe tasksViewModel's LiveData against
        // the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before setupObservers, so a filter list delivered as soon as observation starts
        // already sees the temporary filter.
        mFilterTemp = mViewModel.getFilterTemp()
        setupViewPager()
        setupToolbar()
        setupObservers()
        hideBottomNavigationView()
    }

    /**
     * Tab titles are picked by position from a two-entry list, so the adapter must have no more
     * than two pages.
     */
    private fun setupViewPager() {
        mTabAdapter = TaskListTabAdapter(this)
        mBinding.rTaskListViewPager.reduceDragSensitivity()
        mBinding.rTaskListViewPager.adapter = mTabAdapter
        TabLayoutMediator(
            mBinding.rTaskListToolbar.rToolbarTabs,
            mBinding.rTaskListViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = listOf(
                    getString(R.string.tasks),
                    getString(R.string.incidents)
                )[position]
            }
        ).attach()
        // Each page selection, including the first one after the adapter is set, goes through
        // onViewBind with update false.
        mBinding.rTaskListViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onViewBind(position, false)
            }
        })
    }

    /**
     * update is not used; the page index goes to the view model, and any pending save snackbar is
     * closed.
     */
    override fun onViewBind(pos: Int, update: Boolean) {
        mViewModel.onPageChanged(pos)
        dismissSnack()
    }

    /**
     * Returns true for every item, including ones passed on to navigation or to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.loginDestination -> {
                navigateToLogin()
            }
            R.id.settingsDestination -> {
                navigateToSettings()
            }
            R.id.filtersDestination -> {
                navigateToFilters()
            }
            else -> if (!item.onNavDestinationSelected(findNavController())) {
                super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Called with no task type on every start, so filters reload each time the screen becomes
        // visible.
        mViewModel.getFilters()
    }

    override fun onDetach() {
        // Reports SUCCESS so that the host's loading or error UI does not outlive this fragment.
        mListener?.onUiStateUpdate(LoadingState.SUCCESS)
        super.onDetach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tasklist, menu)
        // Takes the first item of the tasklist menu as the filter item, so the filter entry must
        // stay first in that menu.
        mFiltersMenuItem = menu.getItem(0)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
