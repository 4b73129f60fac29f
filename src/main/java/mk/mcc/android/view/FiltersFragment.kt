/*
 * Shows a two-page filter screen for one task type: page 0 lists saved filters and page 1 builds
 * or edits a filter from config entries. onCreateView reads the task type, asks the view model for
 * a default config and reads the display configs. The defaultConfigResult observer then builds the
 * pager, preferring a temporary filter over the default. Clicks from the base class callbacks are
 * routed by the last bound page. Value pickers for region, service type, work type and status each
 * keep a BottomDialogData; the first open of the first three fetches a list whose observer merges
 * checked state, then getSelectableFromList redraws chips and may show the bottom sheet.
 */
package mk.mcc.android.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentFilterListBinding
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.asConfigArea
import mk.mcc.android.utils.copyToClipboard
import mk.mcc.android.view.adapter.CreateFilterAdapter
import mk.mcc.android.view.adapter.DialogItem
import mk.mcc.android.view.adapter.DialogSheetAdapter
import mk.mcc.android.view.adapter.FilterItemAdapter
import mk.mcc.android.view.adapter.FiltersTabAdapter
import mk.mcc.android.viewmodel.FilterViewModel
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.Content
import java.util.Date

/**
 * Hilt injects this fragment, and the overridden hooks (scroll, item clicks, select updates, back
 * action) are callbacks declared by its base class.
 */
@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but is cleared
     * when the fragment is destroyed for good.
     */
    private val mViewModel: FilterViewModel by viewModels()

    /**
     * Set in onCreateView from navigation args; the queries, tab adapter and title depend on it,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTaskType: TaskType

    /**
     * True only between onItemButtonClickSecondary and the next onBackAction, which then returns
     * to page 0 instead of leaving the screen.
     */
    private var isFilterEditing = false

    lateinit var mBinding: FragmentFilterListBinding
    /**
     * Pager index recorded by onViewBind: 0 is the saved list, 1 the create page; the click
     * callbacks branch on it.
     */
    private var mPageSelected = 0
    /**
     * The pending delayed job that shows the tabs again; kept so a later scroll or idle event can
     * cancel it.
     */
    private var mIdleJob: Job? = null

    /**
     * Picker state per value kind, null until that kind is first opened; once its dialogItems
     * exist, later opens reuse them instead of fetching again.
     */
    private var mBottomDialogDataRegion: BottomDialogData? = null
    private var mBottomDialogDataWorkType: BottomDialogData? = null
    private var mBottomDialogDataServiceType: BottomDialogData? = null
    private var mBottomDialogDataIncidentStatus: BottomDialogData? = null

    private var mActionBar: ActionBar? = null
    private var mFiltersListAdapter: FilterItemAdapter? = null
    private var mFilterList: List<FiltersEntity>? = null
    private var mCreateFilterAdapter: CreateFilterAdapter? = null
    private var mTabAdapter: FiltersTabAdapter? = null
    /**
     * Read once in onCreateView and force-unwrapped in setupViewPager, so it must be set before
     * defaultConfigResult is delivered.
     */
    private var mDisplayConfigs: List<Config>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val args by navArgs<FiltersFragmentArgs>()
        mTaskType = args.taskType

        // Giving the binding the view model and the view lifecycle owner lets layout binding
        // expressions observe view model LiveData only while the view exists.
        val binding= FragmentFilterListBinding.inflate(inflater, container, false).apply {
            filterViewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        mBinding = binding
        // The default config arrives later through defaultConfigResult; LiveData hands the latest
        // value to the observer registered in onViewCreated, which builds the pager.
        onFilterCreate()
        mDisplayConfigs = mViewModel.getConfigs(ConfigSettings.DISPLAY, ConfigType.DISPLAY)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added on each new view.
        setupObservers()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Each resume stores the current time through setLastStopDate.
        mAppContext.setLastStopDate(Date())
    }

    override fun onDetach() {
        // Drops the tab adapter and tells the listener this screen is gone before the fragment
        // detaches.
        mTabAdapter = null
        mListener?.onScreenRemoved(this)
        super.onDetach()
    }

    override fun onScrollUp() {
        mIdleJob?.cancel()
        mBinding.rFiltersToolbar.rToolbarTabs.visibility = View.GONE
    }

    override fun onScrollDown() {
        mBinding.rFiltersToolbar.rToolbarTabs.visibility = View.VISIBLE
    }

    override fun onIdle() {
        // Cancelling first keeps at most one delayed reshow pending, so repeated idle events
        // restart the 500 ms wait.
        mIdleJob?.cancel()
        mIdleJob = lifecycleScope.launch(Dispatchers.Main) {
            // The tabs come back 500 ms after scrolling goes idle. An onScrollUp inside that
            // window cancels it, so the tabs stay hidden.
            delay(500)
            mBinding.rFiltersToolbar.rToolbarTabs.visibility = View.VISIBLE
        }
    }

    /**
     * With update false only mPageSelected changes; with update true page 0 reloads saved filters
     * and page 1 configures the create form. Other positions only record the index.
     */
    override fun onViewBind(pos: Int, update: Boolean) {
        mPageSelected = pos
        Log.d("CurrentBindingPosition", pos.toString())
        when (pos) {
            0 -> {
                if (update) loadFilters()
            }
            1 -> {
                if (update) showCreateFilter()
            }
        }
    }

    /**
     * On page 0 a click selects the filter by id; on page 1 it saves the form as a temporary
     * filter and leaves the screen.
     */
    override fun onItemClick(item: Content?, id: String?) {
        when (mPageSelected) {
            0 -> onFilterSelected(id)
            1 -> onFilterApplied()
        }
    }
    /**
     * On page 0 the secondary click clears the applied filter; on page 1 it resets the form.
     */
    override fun onItemClickSecondary() {
        when (mPageSelected) {
            0 -> onFilterUncheck()
            1 -> onFilterClear()
        }
    }
    override fun onItemButtonClick(id: String?) {
        onFilterRemove(id)
    }
    /**
     * The screen is registered with the listener so back presses reach onBackAction, which undoes
     * the flag and registration.
     */
    override fun onItemButtonClickSecondary(pos: Int) {
        isFilterEditing = true
        mListener?.onScreenAdded(this)
        onFilterEdit(pos)
    }

    /**
     * Region, service type and work type share one pattern: on the first open the data is stored
     * and a list is requested, and the matching observer finishes the job; on later opens the new
     * data replaces the old but keeps the old items' check state. Status and any other id carry
     * their own items and are drawn at once.
     */
    override fun onSelectUpdate(data: BottomDialogData, showDialog: Boolean) {
        when {
            data.id == ConfigID.REGION.value || data.id == ConfigID.REGION_PRECHECK.value -> {
                if (mBottomDialogDataRegion?.dialogItems != null) {
                    val old = mBottomDialogDataRegion?.dialogItems
                    mBottomDialogDataRegion = data
                    // old cannot be null here because the branch tested it; the cast requires the
                    // view holder to be a RegionViewHolder, or a ClassCastException is thrown.
                    val holder = data.viewHolder as CreateFilterAdapter.RegionViewHolder
                    val checked = holder.getCheckedList(old!!)
                    mBottomDialogDataRegion?.addItems(checked)
                    getSelectableFromList(mBottomDialogDataRegion, showDialog)
                } else {
                    mBottomDialogDataRegion = data
                    mViewModel.getRegions()
                }

            }
            data.id == ConfigID.SERVICE_TYPE.value || data.id == ConfigID.SERVICE_TYPE_PRECHECK.value -> {
                if (mBottomDialogDataServiceType?.dialogItems != null) {
                    val old = mBottomDialogDataServiceType?.dialogItems
                    mBottomDialogDataServiceType = data
                    val holder = data.viewHolder as CreateFilterAdapter.ServiceTypeViewHolder
                    val checked = holder.getCheckedList(old!!)
                    mBottomDialogDataServiceType?.addItems(checked)
                    getSelectableFromList(mBottomDialogDataServiceType, showDialog)
                } else {
                    mBottomDialogDataServiceType = data
                    mViewModel.getServiceTypes()
                }
            }
            data.id == ConfigID.WORK_TYPE.value || data.id == ConfigID.WORK_TYPE_PRECHECK.value -> {
                if (mBottomDialogDataWorkType?.dialogItems != null) {
                    val old = mBottomDialogDataWorkType?.dialogItems
                    mBottomDialogDataWorkType = data
                    val holder = data.viewHolder as CreateFilterAdapter.WorkTypeViewHolder
                    val checked = holder.getCheckedList(old!!)
                    mBottomDialogDataWorkType?.addItems(checked)
                    getSelectableFromList(mBottomDialogDataWorkType, showDialog)
                } else {
                    mBottomDialogDataWorkType = data
                    mViewModel.getWorkTypes()
                }
            }
            data.id == ConfigID.STATUS.value || data.id == ConfigID.STATUS_PRECHECK.value -> {
                // Stored only so the chip listeners in updateViews can find status chips; status
                // lists are never fetched.
                mBottomDialogDataIncidentStatus = data
                getSelectableFromList(data, showDialog)
            }
            else -> {
                getSelectableFromList(data, showDialog)
            }
        }
    }

    override fun onBackAction() {
        // While editing, back returns to the saved list with animation; otherwise the host
        // activity handles it.
        if (isFilterEditing) {
            isFilterEditing = false
            mListener?.onScreenRemoved(this)
            mBinding.rFiltersViewPager.setCurrentItem(0, true)
        } else {
            this.activity?.onBackPressed()
        }
    }

    /**
     * Pushes the task type's filter configs into page 1, which needs the tab adapter to exist
     * because the list size is force-unwrapped.
     */
    private fun showCreateFilter() {
        val configs = mViewModel.getTaskTypeConfigs(ConfigSettings.FILTER, area = mTaskType.asConfigArea())!!
        var filterEditView : RecyclerView? = null
        // Page 1's recycler is at index 1; with only one recycler built, the edit view stays null
        // and nothing is configured or scrolled.
        if (mTabAdapter?.recyclerViews?.size!! > 1) {
            filterEditView = mTabAdapter?.recyclerViews?.get(1)
        }
        filterEditView?.setHasFixedSize(true)
        if (filterEditView?.adapter is CreateFilterAdapter) {
            mCreateFilterAdapter = filterEditView.adapter as CreateFilterAdapter
            mTabAdapter?.setConfigList(configs, mCreateFilterAdapter as CreateFilterAdapter)
        }

        if (filterEditView != null) {
            filterEditView.registerScrollListener()
        }
    }

    private fun loadFilters() {
        // The result arrives through filterListResult, whose observer calls updateFilterList.
        mViewModel.getFilters(mTaskType)
    }

    /**
     * Pushes the filters into page 0, requests which one is selected, toggles the empty view and
     * keeps the list for position lookups.
     */
    private fun updateFilterList(filters: List<FiltersEntity>?) {
        var filterView : RecyclerView? = null
        if(mTabAdapter?.recyclerViews?.isNotEmpty() == true) {
            filterView = mTabAdapter?.recyclerViews?.get(0)
        }
        if (filterView?.adapter is FilterItemAdapter) {
            mFiltersListAdapter = filterView.adapter as FilterItemAdapter
            filters?.let { mTabAdapter?.setFilters(it, mFiltersListAdapter as FilterItemAdapter) }
            // The answer comes back through selectedItemResult, which scrolls to and highlights
            // that item.
            filters?.let { mViewModel.getSelectedItem(it) }
        }

        //Empty View
        var emptyView : View? = null
        if (mTabAdapter?.emptyViews?.isNotEmpty() == true){
            emptyView = mTabAdapter?.emptyViews?.get(0)
        }
        if (emptyView != null) {
            // The empty view's button is looked up in this fragment's root view and opens the
            // create page.
            view?.findViewById<Button>(R.id.btn_new_filter)?.setOnClickListener { mBinding.rFiltersViewPager.setCurrentItem(1, true) }
            // A null list and an empty list both show the empty view and hide the recycler.
            if (filters.isNullOrEmpty()) {
                emptyView.visibility = View.VISIBLE
                filterView?.visibility= View.GONE
            } else {
                emptyView.visibility = View.GONE
                filterView?.visibility= View.VISIBLE
            }
        }
        if (filterView != null) {
            filterView.registerScrollListener()
        }
        // onFilterEdit indexes this list by adapter position, so it must stay in the same order as
        // page 0's adapter.
        mFilterList = filters
    }

    /**
     * Each call builds a new tab adapter; it needs mDisplayConfigs and mTaskType already set.
     */
    fun setupViewPager(configRequest: ConfigRequest) {
        mTabAdapter = FiltersTabAdapter(this, mDisplayConfigs!!, configRequest, mTaskType)
        mBinding.rFiltersViewPager.adapter = mTabAdapter
        // With two pages, a limit of 2 builds both pages and keeps them, which the index-1
        // recycler lookups depend on.
        mBinding.rFiltersViewPager.offscreenPageLimit = 2
        // Titles come from a fixed two-entry list, so a third tab position would throw
        // IndexOutOfBoundsException.
        TabLayoutMediator(mBinding.rFiltersToolbar.rToolbarTabs, mBinding.rFiltersViewPager) { tab, position ->
            tab.text = listOf("Сохраненные", "Создать")[position]
        }.attach()
        mBinding.rFiltersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d(tag, "onPageSelected invoked")
                // Page swipes pass update false, so they only change which page the click
                // callbacks target.
                onViewBind(position, false)
            }
        })
    }

    private fun setupToolbar() {
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(mBinding.rFiltersToolbar.rToolbar)
        // This cast requires an AppCompatActivity host and throws ClassCastException otherwise,
        // unlike the safe cast above.
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        if (mActionBar != null) {
            // Engineer and service tasks get one title; every other task type gets the other.
            mActionBar?.title = if (mTaskType == TaskType.TASK_ENGINEER || mTaskType == TaskType.TASK_SERVICE) "Фильтры Задач" else "Фильтры Инцидентов"
        }
    }

    private fun onFilterApplied() {
        // Without a create adapter nothing is saved, but the screen still pops back.
        mCreateFilterAdapter?.getSavedConfig()?.let {
            mViewModel.saveFilterTemp(it)
        }
        findNavController().popBackStack()
    }

    private fun onFilterCreate() {
        mViewModel.initDefaultConfig()
    }

    private fun onFilterSelected(filterId: String?) {
        // A null id is ignored, so no filter is applied.
        if (filterId != null) {
            mViewModel.setAppliedFilter(filterId)
        }
    }

    private fun onFilterRemove(filterId: String?) {
        // Deletion runs only after confirmation, and a null id does nothing even when confirmed.
        showActionMessage("Вы действительно хотите удалить фильтр?", { _, _ ->
            if (filterId != null) {
                mViewModel.deleteFilter(filterId)
            }
        })

    }

    private fun onFilterEdit(pos: Int) {
        // Runs in a coroutine because onCreateFilterLayoutUpdate suspends. pos must be a valid
        // index into mFilterList, and the page 1 recycler and the filter config are
        // force-unwrapped.
        lifecycleScope.launch(Dispatchers.Main){
            var filterEditView = mTabAdapter?.recyclerViews?.get(1)
            mFilterList?.let {
                val filterEntity = it[pos]
                mTabAdapter?.updateFilterView(filterEditView!!, filterEntity.config!!, mTaskType)
                mViewModel.setEditableFilter(filterEntity)
            }
            // Runs even when mFilterList is null, so the pager still moves to page 1 with the form
            // unchanged.
            onCreateFilterLayoutUpdate()
        }
    }

    private fun onFilterUncheck(){
        mViewModel.removeAppliedConfig()
    }

    private fun onFilterClear() {
        lifecycleScope.launch(Dispatchers.Main){
            var filterEditView = mTabAdapter?.recyclerViews?.get(1)
            val configs = mDisplayConfigs
            // Calls updateFilterView without a config so the form is rebuilt empty for the task
            // type, then clears the edited filter in the view model.
            mTabAdapter?.updateFilterView(filterEditView!!, taskType = mTaskType)
            mViewModel.cleanEditableFilter()
            onCreateFilterLayoutUpdate()
        }
    }

    /**
     * Page 1 is rebound before the switch and again 200 ms later; delay suspends without blocking
     * the main thread.
     */
    private suspend fun onCreateFilterLayoutUpdate() {
        mTabAdapter?.notifyItemChanged(1)
        mBinding.rFiltersViewPager.setCurrentItem(1, true)
        delay(200)
        mTabAdapter?.notifyItemChanged(1)
    }

    private fun setupObservers() {
        mViewModel.filterListResult.observe(viewLifecycleOwner) {
            updateFilterList(it)
        }
        mViewModel.selectedItemResult.observe(viewLifecycleOwner) {
            // -1 means nothing is selected; any other value is a page 0 position that is shown,
            // scrolled to and highlighted.
            if (it != -1) {
                mBinding.rFiltersViewPager.setCurrentItem(0)
                if (mTabAdapter?.recyclerViews?.isNotEmpty() == true) {
                    mTabAdapter?.recyclerViews?.get(0)!!.scrollToItem(it)
                }
                mFiltersListAdapter?.selectItem(it)
            }
        }
        // A temporary filter saved by onFilterApplied wins over the default config.
        mViewModel.defaultConfigResult.observe(viewLifecycleOwner) { config ->
            val filterTemp = mViewModel.getFilterTemp()
            if (filterTemp != null) {
                // Launching on Dispatchers.Main posts the pager setup to run after this observer
                // returns, while the default config is used at once.
                lifecycleScope.launch(Dispatchers.Main) {
                    setupViewPager(filterTemp)
                }
            } else {
                setupViewPager(config)
            }
        }
        mViewModel.regionsResult.observe(viewLifecycleOwner) {
            // Each region becomes a DialogItem of code and name, sorted by name; a null region,
            // code or name throws NullPointerException.
            var regions = it.content?.map { content ->
                DialogItem(
                    content.region?.code!!,
                    content.region?.name!!
                )
            }?.sortedBy { it.name }
            if (mBottomDialogDataRegion?.viewHolder != null) {
                val holder = mBottomDialogDataRegion?.viewHolder as CreateFilterAdapter.RegionViewHolder
                // The fresh list is merged with the holder's checked state, then drawn without
                // opening the sheet; with no stored data getSelectableFromList does nothing.
                regions = holder.getCheckedList(regions!!)
                mBottomDialogDataRegion?.addItems(regions)
            }
            getSelectableFromList(mBottomDialogDataRegion, false)
        }
        mViewModel.workTypeResult.observe(viewLifecycleOwner) {
            // Work types have only a value, so they sort by value and the holder merge is given
            // both work type ids.
            var worktypes = it.content?.map {content->
                DialogItem(
                    content.workType?.type!!
                )
            }?.sortedBy { it.value }
            if (mBottomDialogDataWorkType?.viewHolder != null) {
                val holder = mBottomDialogDataWorkType?.viewHolder as CreateFilterAdapter.WorkTypeViewHolder
                worktypes = holder.getCheckedList(
                    worktypes!!,
                    ConfigID.WORK_TYPE.value,
                    ConfigID.WORK_TYPE_PRECHECK.value
                )
                mBottomDialogDataWorkType?.addItems(worktypes)
            }
            getSelectableFromList(mBottomDialogDataWorkType, false)
        }
        mViewModel.serviceTypeResult.observe(viewLifecycleOwner) {
            // Service types follow the same path as work types, using the service type ids.
            var services = it.content?.map {content->
                DialogItem(
                    content.serviceType?.type!!
                )
            }?.sortedBy { it.value }
            if (mBottomDialogDataServiceType?.viewHolder != null) {
                val holder = mBottomDialogDataServiceType?.viewHolder as CreateFilterAdapter.ServiceTypeViewHolder
                services = holder.getCheckedList(
                    services!!,
                    ConfigID.SERVICE_TYPE.value,
                    ConfigID.SERVICE_TYPE_PRECHECK.value
                )
                mBottomDialogDataServiceType?.addItems(services)
            }
            getSelectableFromList(mBottomDialogDataServiceType, false)
        }
        mViewModel.globalLoading.observe(viewLifecycleOwner) {
            // Errors are reported as INFO; other states are passed on with a retry that reloads
            // the filters.
            if (it == LoadingState.ERROR) {
                mListener?.onUiStateUpdate(LoadingState.INFO)
            } else {
                mListener?.onUiStateUpdate(it, { loadFilters() })
            }
        }
    }

    /**
     * Null data does nothing. Chips are always redrawn, and the sheet opens only when showDialog
     * is true; a sheet click redraws, writes checked items into the form config and updates
     * visibility.
     */
    private fun getSelectableFromList(data: BottomDialogData?, showDialog: Boolean) {
        if (data != null) {
            // Only the plain REGION and STATUS ids set these flags; their precheck ids leave both
            // false.
            val isRegions = data.id == ConfigID.REGION.value
            val isStatuses = data.id == ConfigID.STATUS.value
            val clickListener = object : DialogSheetAdapter.DialogItemClickHandler {
                override fun onClick(position: Int) {
                    updateViews(data.textView, data.chipGroup, data.selectedChipGroup, data.dialogItems, isRegions, data.id)
                    mCreateFilterAdapter?.setCheckableConfig(data.id?:"", data.dialogItems)
                    configureViewVisibility(data)
                }
            }

            if (showDialog) {
                mBottomDialog?.setData(data.dialogItems, clickListener, data.name ?: getString(
                    R.string.get_from_list), when (data.id){
                    ConfigID.REGION.value -> getString(R.string.choose_3_regions)
                    ConfigID.SERVICE_TYPE.value -> getString(R.string.choose_3_types)
                    ConfigID.WORK_TYPE.value -> getString(R.string.choose_3_types)
                    else -> getString(R.string.choose_3_base)
                }, isRegions, data.showSearch, isStatuses)
                // mBottomDialog must be non-null whenever showDialog is true.
                mBottomDialog?.show(parentFragmentManager, mBottomDialog!!.tag)
            }
            updateViews(data.textView, data.chipGroup, data.selectedChipGroup, data.dialogItems, isRegions, data.id)
            configureViewVisibility(data)
        }
    }

    /**
     * Example: items with isChecked false and true, and isPreChecked all false, give
     * setViewVisibility(true, false).
     */
    private fun configureViewVisibility(data: BottomDialogData) {
        val isChecked = data.dialogItems.any { it.isChecked }
        val isPreChecked = data.dialogItems.any { it.isPreChecked }
        data.viewHolder?.setViewVisibility(isChecked, isPreChecked)
    }

    /**
     * Sets the counter, adds chips for checked items to chipGroup and for pre-checked items to the
     * second group, then hands the items and checked listener to the sheet.
     */
    private fun updateViews(
        textView: TextView?,
        chipGroup: ChipGroup?,
        prevSelectedChipGroup: ChipGroup?,
        dialogItems: List<DialogItem>,
        isRegions: Boolean,
        id: String?
    ) {
        if (textView != null) {
            // Example: five items with two checked set the counter text from filters_count with 2.
            textView.text = getString(R.string.filters_count, dialogItems.count { it.isChecked })
        }
        val checkedChangeListener = CompoundButton.OnCheckedChangeListener { chip, isChecked ->
            val bottomDialog = when {
                // A chip is matched to its data by searching the four stored chip groups in this
                // order. A chip found in none of them updates the items this call was given.
                mBottomDialogDataRegion?.chipGroup?.children?.contains(chip) == true -> mBottomDialogDataRegion
                // Each lookup scans the chips of one stored group, so the cost grows with the
                // number of chips.
                mBottomDialogDataServiceType?.chipGroup?.children?.contains(chip) == true -> mBottomDialogDataServiceType
                mBottomDialogDataWorkType?.chipGroup?.children?.contains(chip) == true -> mBottomDialogDataWorkType
                mBottomDialogDataIncidentStatus?.chipGroup?.children?.contains(chip) == true -> mBottomDialogDataIncidentStatus
                else -> null
            }
            (bottomDialog?.dialogItems ?: dialogItems).map{ dialogItem->
                val correlate = dialogItem.name ?: dialogItem.value
                if (correlate == chip.text) {
                    dialogItem.isChecked = isChecked
                }
                dialogItem
            }.run { bottomDialog?.addItems(this!!) }
            // With no stored data this does nothing, so the line below redraws from the call's own
            // items.
            getSelectableFromList(bottomDialog, false)
            // A chip found in none of the groups, such as one in the sheet, rebuilds this call's views.
            if (bottomDialog == null) updateViews(textView, chipGroup, prevSelectedChipGroup, dialogItems, isRegions, id)
            // id is force-unwrapped, so updateViews must get a non-null id whenever a chip can be
            // toggled.
            mCreateFilterAdapter?.setCheckableConfig(id!!, dialogItems)
        }
        // Returning true consumes the long press so no click follows the copy.
        val chipGroupLongClick = View.OnLongClickListener { view->
            (view as Chip).text.also {
                context?.let { ctx -> copyToClipboard(ctx, it) }
            }
            Toast.makeText(context, context?.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
            true
        }
        // Pre-checked chips can only be re-checked while fewer than three items are checked
        val preCheckedChangeListener = CompoundButton.OnCheckedChangeListener { chip, isChecked ->
            val bottomDialog = when {
                // A pre-checked chip in no stored group throws IllegalArgumentException, unlike
                // the checked listener's fallback.
                mBottomDialogDataRegion?.selectedChipGroup?.children?.contains(chip) == true -> mBottomDialogDataRegion
                mBottomDialogDataServiceType?.selectedChipGroup?.children?.contains(chip) == true -> mBottomDialogDataServiceType
                mBottomDialogDataWorkType?.selectedChipGroup?.children?.contains(chip) == true -> mBottomDialogDataWorkType
                mBottomDialogDataIncidentStatus?.selectedChipGroup?.children?.contains(chip) == true -> mBottomDialogDataIncidentStatus
                else -> throw IllegalArgumentException("No bottom dialog found")
            }
            // Example: with three items checked no chip is re-checked; with two, the matching item
            // is checked, making three. The new chip state is ignored, so unchecking never
            // unchecks.
            val checkedItemCount = bottomDialog?.dialogItems?.count { it.isChecked }
            bottomDialog?.dialogItems?.map { dialogItem->
                val correlate = dialogItem.name ?: dialogItem.value
                if (correlate == chip.text && (checkedItemCount ?: 0) < 3) {
                    dialogItem.isChecked = true
                }
                dialogItem
            }.run { bottomDialog?.addItems(this!!) }
            getSelectableFromList(bottomDialog, false)
            // Writes this call's items into the form config, not the stored data's items.
            mCreateFilterAdapter?.setCheckableConfig(id!!, dialogItems)
        }
        if (chipGroup != null) {
            dialogItems.filter { it.isChecked }.also {
                chipGroup.addChips(it, isRegions, false, checkedChangeListener, chipGroupLongClick)
            }
        }
        if (prevSelectedChipGroup != null) {
            dialogItems.filter { it.isPreChecked }.also {
                prevSelectedChipGroup.addChips(it, isRegions, true, preCheckedChangeListener, chipGroupLongClick)
            }
        }
        // Called on every redraw, so mBottomDialog must be non-null even when no sheet is shown.
        mBottomDialog!!.updateDialog(dialogItems, checkedChangeListener)
    }
}
