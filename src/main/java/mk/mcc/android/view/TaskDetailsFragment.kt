/*
 * Shows one incident task: it binds the task passed in the navigation arguments, then refreshes it
 * from the view model's LiveData results and adjusts the bottom action area to fit the task's
 * category. onCreateView reads the arguments, may redirect to login or to a chat child, and loads
 * the configs. onViewCreated must run after it, because it wires the observers, the toolbar and
 * the partner-close bottom sheet. The view model's load, update and close results come back
 * through the observers into mIncidentTask and the binding. Status changes, regular closing and
 * partner closing are each started from buttons in the bottom area. Scroll callbacks show or hide
 * that area, except while the partner-close sheet is expanded.
 */
package mk.mcc.android.view

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentTaskDetailsBinding
import mk.mcc.android.model.layout.NextStateButtonLayout
import mk.mcc.android.utils.AuthState
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.StringUtils
import mk.mcc.android.utils.toPx
import mk.mcc.android.viewmodel.TaskDetailsViewModel
import mk.mcc.libmcc.request.Code
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TaskRecord
import mk.mcc.libmcc.response.TaskStatus

@AndroidEntryPoint
class TaskDetailsFragment : Hilt_TaskDetailsFragment() {
    private lateinit var mBinding: FragmentTaskDetailsBinding
    private val mViewModel: TaskDetailsViewModel by viewModels()
    /**
     * Display configs read in onCreateView and also stored in the companion's config; getCategory
     * resolves category names through them.
     */
    private var mDisplayConfigs: List<Config>? = null
    private var mActionBar: ActionBar? = null
    /**
     * Set from the argument task's taskID, or empty when that is null; every load and update
     * request uses it.
     */
    private var mTaskId: String = ""
    private var mParentIncident: String = ""
    /**
     * Permission configs for status updates and for closing; a null list leaves the matching
     * button enabled.
     */
    private var mPermissionUpdateConfigs: List<Config>? = null
    private var mPermissionCloseConfigs: List<Config>? = null
    private var mIncidentTask: IncidentTask? = null
    private var mBottomSheetLayout: LinearLayout? = null
    /**
     * True while the partner-close bottom sheet is expanded; onScrollUp checks it so scrolling
     * does not bring back the buttons the sheet hid.
     */
    private var mIsPartnerCloseOnScreen: Boolean = false

    private fun setupObservers() {
        // A null result keeps mIncidentTask and the binding on the last non-null task.
        mViewModel.loadTaskResult.observe(viewLifecycleOwner) {
            mIncidentTask = it?.incidentTask ?: mIncidentTask
            requireBindingUpdate(it?.incidentTask)
            updateView()
        }
        mViewModel.onTaskLabelClick.observe(viewLifecycleOwner) {
            displayTaskHint()
        }
        mViewModel.updateTaskResult.observe(viewLifecycleOwner) {
            mIncidentTask = it?.incidentTask ?: mIncidentTask
            requireBindingUpdate(it?.incidentTask)
            updateView()
        }
        mViewModel.areTasksSameResult.observe(viewLifecycleOwner) {
            onContentDifferent()
        }
        // A close result goes to the TaskRecord overload of updateView, which shows the success or
        // error dialog; a null result is ignored.
        mViewModel.closeTaskResult.observe(viewLifecycleOwner) {
            if (it != null) {
                requireBindingUpdate(it.incidentTask)
                updateView(it)
            }
        }
        // The count replaces the progress indicator; a null totalcount counts as 0, and 0 hides
        // the label but keeps its space (INVISIBLE). With 3 the label reads "(3 открыт" followed
        // by StringUtils.endBy's choice for 3 and ")".
        mViewModel.openedTasksCountResult.observe(viewLifecycleOwner) {
            mBinding.rShowHistory.rIncidentProgress.visibility = View.GONE
            val incidentCount = it.totalcount ?: 0
            if (incidentCount > 0) {
                mBinding.rShowHistory.rIncidentCount.visibility = View.VISIBLE
                mBinding.rShowHistory.rIncidentCount.text = "(" + incidentCount + " открыт" + StringUtils.endBy(incidentCount, "ая", "ых", "ые") + ")"
            } else {
                mBinding.rShowHistory.rIncidentCount.visibility = View.INVISIBLE
            }
        }
        // This result starts the actual partner close, and areTasksSameResult above opens the
        // changed-content dialog instead.
        mViewModel.taskIdenticalResult.observe(viewLifecycleOwner) {
            startClosePartnerTask()
        }
        mViewModel.globalLoading.observe(viewLifecycleOwner) {
            // loadTask is handed over as the retry action for the loading state.
            mListener?.onUiStateUpdate(it, { loadTask() })
        }
        mViewModel.errorSnack.observe(viewLifecycleOwner) {
            mListener?.onUiStateUpdate(LoadingState.INFO, message = it)
        }
    }

    /**
     * Null leaves the binding on its current task. executePendingBindings applies the new task to
     * the bound views at once instead of waiting for the next frame.
     */
    private fun requireBindingUpdate(task: IncidentTask?) {
        task?.let {
            mBinding.incidentTask = it
            mBinding.executePendingBindings()
        }
    }

    private fun loadTask() {
        mViewModel.loadTask(mTaskId)
    }

    private fun startCloseTask() {
        // Needs a non-null mIncidentTask; the close screen gets the whole task as its argument.
        val taskCloseAction = TaskDetailsFragmentDirections.actionTaskDetailsFragmentToTaskCloseFragment(mIncidentTask!!)
        findNavController().navigate(taskCloseAction)
    }

    private fun setupDetailsToolbar() {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(mBinding.rTaskDetailToolbar.rToolbar)
        }
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        mActionBar?.title = getString(R.string.task)
    }

    /**
     * Recomputes the category-dependent UI from mIncidentTask. The !! arguments to the bottom
     * navigation destinations mean this must not run while mIncidentTask is null. Null description
     * lists leave the expandable texts null, and a null incidentDescription shows the placeholder
     * string.
     */
    private fun updateView() {
        val emptyValue = getContext()?.getString(R.string.placeholder)
        mParentIncident = (mIncidentTask?.parentIncident).orEmpty()
        val taskText = mIncidentTask?.description?.joinToString { it ?: "" }
        setupExpandableTextView(
            message = taskText,
            textView = mBinding.rInfoTaskMain.rInfoTaskExpandable.rInfoTaskComment,
            button = mBinding.rInfoTaskMain.rInfoTaskExpandable.rTaskInfoExpand,
        )

        val incidentText = mIncidentTask?.description?.joinToString { it ?: "" }
        setupExpandableTextView(
            message = incidentText,
            textView = mBinding.rCardIncidentInfo.rIncidentDescriptionValue,
            button = mBinding.rCardIncidentInfo.rButtonIncidentInfo,
        )

        val incidentDescription = this.mIncidentTask?.incidentDescription?.joinToString { it ?: "" }
        mBinding.rCardIncidentInfo.rIncidentDescriptionValue.text = (incidentDescription ?: emptyValue)

        val category = getCategory()

        setupBottomNavigationViewVisibility()
        setBottomNavigationDestinations(
            TaskDetailsFragmentDirections.actionTaskDetailsFragmentToChatFragment(this.mIncidentTask!!),
            TaskDetailsFragmentDirections.actionTaskDetailsFragmentToDeviceFragment(this.mIncidentTask!!),
            TaskDetailsFragmentDirections.actionTaskDetailsFragmentToTaskAttachmentsFragment(this.mIncidentTask!!),
        )

        // Only the "Сервисная" category gets the next-state button. "Ожидание партнера" switches
        // the window to ADJUST_RESIZE so the keyboard resizes the layout; onDetach restores the
        // mode saved in onViewCreated.
        when (category) {
            "Сервисная" -> {
                setupNextStateButton(mNextStateLayout!!)
            }

            "Ожидание партнера" -> {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                mNextStateLayout?.visibility = View.GONE
            }

            else -> {
                mNextStateLayout?.visibility = View.GONE
            }
        }
        setupCloseButton(category)
    }

    /**
     * Toggles the hint twice, 2000 ms apart. A hidden hint shows for two seconds, and a visible
     * one hides for two seconds and then comes back.
     */
    private fun displayTaskHint() {
        taskHintAction(mBinding.rTaskTypeHint)
        lifecycleScope.launch {
            delay(2000)
            taskHintAction(mBinding.rTaskTypeHint)
        }
    }

    /**
     * Returns null when there is no task or no category id, otherwise the name the CATEGORY
     * display config gives that id. The when branches and the visibility helpers compare this name
     * against fixed strings.
     */
    private fun getCategory(): String? {
        val categoryId = this.mIncidentTask?.category ?: return null

        return mDisplayConfigs.getConfigById(ConfigID.CATEGORY)?.getName(categoryId)
    }

    /**
     * Returns the description of the first code whose name equals codeData, or null when none
     * matches, including for an empty list.
     */
    private fun filterCode(codeData: String, codeList: List<Code>): String? {
        return codeList.firstOrNull { it.name == codeData }?.description
    }

    private fun taskHintAction(view: View) {
        // Any state other than visible, INVISIBLE included, becomes VISIBLE.
        view.visibility = if (view.isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Sets up the button from the task's current status and the list of states TaskStatus offers
     * from it. A null state list keeps whatever list the layout already had.
     */
    private fun setupNextStateButton(nextStateLayout: NextStateButtonLayout) {
        val initialStatus = TaskStatus.getStatusTextValue(mIncidentTask?.status)
        val buttonStates = TaskStatus.getStatusStateList(initialStatus)
        nextStateLayout.visibility = View.VISIBLE
        nextStateLayout.setInitialValue(initialStatus)
        buttonStates?.let { nextStateLayout.submitList(it) }
        nextStateLayout.setOnClickEventFunction(this::onNextStateClick)
        nextStateLayout.isEnabled = mPermissionUpdateConfigs?.let { configs ->
            configs.checkPermissions(mIncidentTask)
        } ?: true
        // Match the close button height to the laid-out next state button
        mNextStateLayout?.post {
            mCloseButton?.layoutParams?.run {
                height = mNextStateLayout?.height!!
            }
            mCloseButton?.requestLayout()
        }
    }

    /**
     * Converts the chosen status text back into a status and asks the view model to update the
     * task; the result returns through updateTaskResult.
     */
    internal fun onNextStateClick(status: String) {
        mViewModel.startUpdateTask(mTaskId, TaskStatus.getStatusFromText(status))
    }

    /**
     * Does nothing unless mCloseButton is a MaterialButton. Categories other than the two handled
     * here hide the button.
     */
    private fun setupCloseButton(category: String?) {
        (mCloseButton as? MaterialButton)?.run {
            when (category) {
                "Сервисная" -> {
                    setOnClickListener { startCloseTask() }
                    isEnabled = mPermissionCloseConfigs?.let { configs ->
                        configs.checkPermissions(mIncidentTask)
                    } ?: true
                    // The secondary tint is applied only when permissions leave the button
                    // enabled.
                    if (isEnabled) {
                        backgroundTintList = ColorStateList.valueOf(
                            resources.getColor(R.color.colorButtonSecondary, null),
                        )
                    }
                    setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_END)
                }

                "Ожидание партнера" -> {
                    isEnabled = true
                    setOnClickListener {
                        showClosePartnerTaskScreen()
                    }
                    backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(R.color.colorButtonSecondary, null),
                    )
                    setIconGravity(MaterialButton.ICON_GRAVITY_START)
                    setPadding(
                        paddingLeft,
                        paddingTop,
                        40.toPx(),
                        paddingBottom,
                    )
                }
                else -> visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing before onViewCreated has set mBottomSheetLayout. The click listeners are set
     * again on each call and close over the same behavior.
     */
    private fun showClosePartnerTaskScreen() {
        mBottomSheetLayout?.let { sheetLayout ->
            mIsPartnerCloseOnScreen = true
            val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(sheetLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Hides the bottom bar pieces so that the expanded sheet is the only action area.
            mNavigationView?.visibility = View.GONE
            mButtonGroupBackground?.visibility = View.GONE
            mCloseButton?.visibility = View.GONE

            // Confirming does not close the task directly: it reloads the task with
            // fromPartnerClose set and collapses the sheet, and the close itself starts from
            // taskIdenticalResult.
            mBinding.rButtonClosePartnerTask.setOnClickListener {
                mViewModel.loadTask(mTaskId, fromPartnerClose = true)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                mIsPartnerCloseOnScreen = false
            }
            mBinding.rItemClosePartnerPopUp.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                mIsPartnerCloseOnScreen = false
            }
        }
    }

    private fun startClosePartnerTask() {
        // The reason is read when the result arrives, so it is the text in the field at that
        // moment.
        val closeReason = mBinding.rClosingReason.text.toString()
        mViewModel.closePartnerTask(closeReason, mIncidentTask)
    }

    /**
     * The dialog's negative action only dismisses it. The sheet is collapsed and the flag cleared,
     * so scrolling can restore the bottom bar.
     */
    private fun onContentDifferent() {
        val closeTask = getString(R.string.close_task)
        val okTask = getString(R.string.ok)
        val summary = getString(R.string.on_content_changed)
        val negativeAction =
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.cancel()
            }
        showActionMessage(
            summary,
            negativeAction,
            sTitle = closeTask,
            sPositive = okTask,
        )
        mIsPartnerCloseOnScreen = false
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(mBottomSheetLayout!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A null or non-zero returnCode counts as failure. For returnCode 5 with messages ["a", "b"],
     * the summary is the close_task_error text, "a, b", the close_task_error_code text and "5",
     * joined by spaces with a trailing space.
     */
    private fun updateView(taskRecord: TaskRecord) {
        if (taskRecord.returnCode == null || taskRecord.returnCode != 0) {
            val closeTask = getString(R.string.close_task)
            val okTask = getString(R.string.ok)
            val summary = getString(R.string.close_task_error) + " " +
                taskRecord.messages.joinToString() + " " +
                getString(R.string.close_task_error_code) + " " +
                taskRecord.returnCode + " "
            val negativeAction =
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.cancel()
                }
            showActionMessage(
                summary,
                negativeAction,
                sTitle = closeTask,
                sPositive = okTask,
            )
        } else {
            val closeTask = getString(R.string.close_task)
            val okTask = getString(R.string.ok)
            val summary = getString(R.string.succesful_task_close)
            val negativeAction =
                DialogInterface.OnClickListener { dialog, _ ->
                    findNavController().popBackStack(R.id.taskDetailsDestination, true)
                    dialog.cancel()
                }
            showActionMessage(
                summary,
                negativeAction,
                sTitle = closeTask,
                sPositive = okTask,
            )
        }
        mIsPartnerCloseOnScreen = false
        // Needs mBottomSheetLayout, so it relies on onViewCreated having run.
        val bottomSheetBehavior: BottomSheetBehavior<LinearLayout> = BottomSheetBehavior.from(mBottomSheetLayout!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Only the two categories that have a close action take the requested visibility, and all
     * others stay GONE.
     */
    private fun setupCloseButtonVisibility(isVisible: Int) {
        val category = getCategory()
        mCloseButton?.visibility = if (category == "Сервисная" || category == "Ожидание партнера") isVisible else View.GONE
    }

    /**
     * The three waiting categories always hide the next-state button; any other category, null
     * included, takes the requested visibility.
     */
    private fun setupNextStateVisibility(isVisible: Int) {
        val category = getCategory()
        when (category) {
            "Ожидание партнера" -> mNextStateLayout?.visibility = View.GONE
            "Ожидание клиента" -> mNextStateLayout?.visibility = View.GONE
            "Ожидание инженера" -> mNextStateLayout?.visibility = View.GONE
            else -> mNextStateLayout?.visibility = isVisible
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Any child navigation below is skipped when login is required; the login destination gets
        // this destination, the child id and the task to come back with.
        clearBottomNavSelection()

        val args: TaskDetailsFragmentArgs by navArgs()
        // 0 means no child destination was requested
        val childDestination = args.childDestinationId.takeIf { it != 0 }
        val incidentToTransfer = args.incidentTask

        val isAuthRequired = mViewModel.getAuthState() == AuthState.REQUIRED
        if (isAuthRequired) {
            val controller = findNavController()
            val navDest = findNavController().currentDestination
            controller.navigate(
                R.id.loginDestination,
                bundleOf(
                    "destination_key" to navDest?.id,
                    "childDestinationId" to childDestination,
                    "related_task" to incidentToTransfer,
                ),
            )
        }

        childDestination?.takeIf { !isAuthRequired }?.let {
            val childAction = when (it) {
                // Only the chat child is supported, and any other non-zero id throws.
                R.id.chatDestination -> TaskDetailsFragmentDirections.actionTaskDetailsFragmentToChatFragment(incidentToTransfer)

                else -> throw UnsupportedOperationException("Navigation to child is not supported")
            }
            // Clearing leaves only incidentTask in the arguments, so the child id is gone for
            // later reads.
            arguments?.clear()
            arguments?.putSerializable("incidentTask", incidentToTransfer)
            findNavController().navigate(childAction)
        }
        mTaskId = incidentToTransfer.taskID.orEmpty()
        mIncidentTask = incidentToTransfer
        // The display configs must be set before updateView runs, because getCategory depends on
        // them.
        mDisplayConfigs = mViewModel.getConfigs(ConfigSettings.DISPLAY, ConfigType.DISPLAY).also { setConfig(it) }
        mBinding = FragmentTaskDetailsBinding.inflate(inflater, container, false).apply {
            detailsViewModel = mViewModel
            incidentTask = incidentToTransfer
            lifecycleOwner = viewLifecycleOwner
        }
        mPermissionUpdateConfigs = mViewModel.getConfigs(ConfigSettings.UPDATE, ConfigType.PERMISSION)
        mPermissionCloseConfigs = mViewModel.getConfigs(ConfigSettings.CLOSURE, ConfigType.PERMISSION)
        // The count fills rShowHistory through openedTasksCountResult.
        mViewModel.getOpenedTasksCount()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupDetailsToolbar()
        // Saved before updateView (run from onStart) may switch the window to ADJUST_RESIZE, so
        // onDetach can restore the earlier mode.
        mViewModel.prevInputMode.value = activity?.window?.attributes?.softInputMode
        mBinding.rShowHistory.rHistoryLayout.setOnClickListener {
            findNavController().navigate(
                TaskDetailsFragmentDirections.actionTaskDetailsFragmentToHistoryFragment(this.mIncidentTask!!),
            )
        }
        mBottomSheetLayout = mBinding.rPartnerCloseEditLayout
        // A task that came with the arguments is shown as is, with no initial load.
        if (mIncidentTask == null) loadTask()
        mBinding.rDetailsScrollView.registerScrollListener()
    }

    override fun onStart() {
        super.onStart()
        updateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mNextStateLayout?.destroy()
    }

    override fun onDetach() {
        mListener = null
        mNextStateLayout?.destroy()
        // Restoring needs the view model's saved value, and is skipped when onCreateView never
        // completed; without a saved mode, ADJUST_PAN is used.
        if (this::mBinding.isInitialized) activity?.window?.run {
            setSoftInputMode(mViewModel.prevInputMode.value ?: WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        super.onDetach()
    }

    override fun onScrollUp() {
        // While the partner sheet is expanded, the hidden bottom bar stays hidden.
        if (!mIsPartnerCloseOnScreen) {
            setupBottomNavigationViewVisibility()
        }
    }

    override fun setupBottomNavigationViewVisibility() {
        mNavigationView?.isVisible = true
        mNavigationView?.menu?.findItem(R.id.menu_device_info)?.isVisible = true
        // Only a task with open == false hides the actions, while a null open counts as open. The
        // background shows only when at least one of the two buttons ends up visible.
        val visibility = if (mIncidentTask?.open == false) View.GONE else View.VISIBLE
        setupCloseButtonVisibility(visibility)
        setupNextStateVisibility(visibility)
        val isBackgroundVisible = mCloseButton?.isVisible == true || mNextStateLayout?.isVisible == true
        mButtonGroupBackground?.visibility = if (isBackgroundVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the whole bottom area at once, regardless of category.
     */
    override fun onScrollDown() {
        mNavigationView?.visibility = View.GONE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }

    companion object {

        /**
         * Holds the last display config list passed to setConfig; it belongs to the class, not to
         * one fragment instance.
         */
        private var config: List<Config>? = null

        /**
         * Returns its argument unchanged after storing it.
         */
        fun setConfig(config: List<Config>?): List<Config>? {
            Companion.config = config
            return config
        }

        fun getConfig(): List<Config>? {
            return config
        }
    }
}
