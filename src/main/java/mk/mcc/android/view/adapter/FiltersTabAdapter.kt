/*
 * Feeds a tab with two view types: position 0 is a list of saved filters backed by
 * FilterItemAdapter, and every other position is a create-filter form backed by
 * CreateFilterAdapter. onCreateViewHolder picks the layout by view type and wires the inner
 * RecyclerView through one of the two setUp extensions, each of which also registers it in the
 * inherited mRecyclerViews. Events from both inner adapters arrive through the implemented handler
 * interfaces and are forwarded to the TabAdapterActionHandler given at construction. LAYOUT and
 * RECYCLERVIEW_ID are shared mutable state that the create branch swaps and then restores.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import mk.mcc.android.R
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.utils.TaskType
import mk.mcc.android.view.BottomDialogData
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.response.Config

//Adapter for filters tab. Displays two items. First one is the list of saved filters, and second one is the create filter view
class FiltersTabAdapter(private val mClickHandler: TabAdapter.TabAdapterActionHandler,
                        private val mDisplayConfig: List<Config>,
                        private val mConfig: ConfigRequest,
                        private val mTaskType: TaskType): TabAdapter(mClickHandler), FilterItemAdapter.AdapterOnClickHandler,
    CreateFilterAdapter.AdapterOnClickHandler {
    //Overwriting variables to be able to display two views with both its own and TabAdapter's functionality
    override var LAYOUT: Int = R.layout.view_filter_list
    override var RECYCLERVIEW_ID: Int? = R.id.rFiltersListRecycler
    override var EMPTYVIEW_ID: Int? = R.id.rEmptyFilterListLayout
    val LAYOUT_CREATE_FILTER: Int = R.layout.view_filter_create
    val RECYCLERVIEW_ID_CREATE_FILTER: Int = R.id.rCreateFilterRecycler


    //Returns correct view and holder depending on view type
    //Calls setUp methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        // View type 0 comes from position 0 (see getItemViewType), and its list layout also
        // supplies an empty view that is collected in mEmptyView.
        return if (viewType==0) {
            TabViewHolder(LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)).apply {
                rv?.let { it.setUpRecyclerView() }
                ev?.let { mEmptyView.add(it) }
            }
        } else {
            // Reassigns the overridden ids to the create-filter ones before the holder is built;
            // they are reverted to the list ones once it is set up.
            LAYOUT = LAYOUT_CREATE_FILTER
            RECYCLERVIEW_ID = RECYCLERVIEW_ID_CREATE_FILTER
            TabViewHolder(LayoutInflater.from(parent.context).inflate(LAYOUT_CREATE_FILTER, parent, false)).apply {
                rv?.let { it.setUpCreateFilterView() }
            }.also {
                // Restoring here matters because the type-0 branch inflates LAYOUT, so without it
                // a later list holder would get the create-filter layout.
                LAYOUT = R.layout.view_filter_list
                RECYCLERVIEW_ID = R.id.rFiltersListRecycler
            }
        }
    }


    /**
     * Both this method and setConfigList take the inner adapter from the caller and only pass the
     * data on; neither looks up which holder that adapter belongs to.
     */
    fun setFilters(filters: List<FiltersEntity>, adapter: FilterItemAdapter) {
        adapter.replaceItems(filters)
    }

    //sets config of create filter adapter
    fun setConfigList(configs: List<Config>, adapter: CreateFilterAdapter) {
        adapter.setItems(configs)
    }

    override fun RecyclerView.setUpRecyclerView() {
        adapter = FilterItemAdapter(this@FiltersTabAdapter, mDisplayConfig)
        layoutManager = LinearLayoutManager(context)
        (layoutManager as? LinearLayoutManager)?.stackFromEnd = false
        mRecyclerViews.add(this)
    }

    fun RecyclerView.setUpCreateFilterView() {
        adapter = CreateFilterAdapter(this@FiltersTabAdapter, mConfig, mTaskType = mTaskType)
        layoutManager = LinearLayoutManager(context)
        (layoutManager as? LinearLayoutManager)?.stackFromEnd = false
        // Keeps up to 15 off-screen form rows cached instead of sending them to the shared pool,
        // so scrolling back needs fewer rebinds.
        setItemViewCacheSize(15)
        mRecyclerViews.add(this)
    }

    /**
     * A given config wins; with null, a default is built from taskType, and any task type other
     * than the three listed throws. The new adapter still receives the constructor's mTaskType, so
     * taskType only picks the default config.
     */
    fun updateFilterView(recyclerView: RecyclerView, config: ConfigRequest? = null, taskType: TaskType){
        val conf :ConfigRequest = config ?: when(taskType) {
            TaskType.TASK_SERVICE -> ConfigRequest().initServiceDefault()
            TaskType.TASK_ENGINEER -> ConfigRequest().initEngineerDefault()
            TaskType.INCIDENT -> ConfigRequest().initIncidentDefault()
            else -> throw NoWhenBranchMatchedException()
        }
        recyclerView.adapter = CreateFilterAdapter(this, conf, mTaskType = mTaskType)
    }

    override fun onFilterSelected(filterId: String) {
        mClickHandler.onItemClick(id = filterId)
    }

    override fun onFilterRemove(filterId: String) {
        mClickHandler.onItemButtonClick(filterId)
    }

    override fun onFilterEdit(pos: Int) {
        mClickHandler.onItemButtonClickSecondary(pos)
    }

    /**
     * onFilterClearSelection and onFilterClear both map to onItemClickSecondary, so the handler
     * sees them as one event; likewise onFilterSave calls onItemClick with no id.
     */
    override fun onFilterClearSelection() {
        mClickHandler.onItemClickSecondary()
    }

    override fun onFilterSave() {
        mClickHandler.onItemClick()
    }

    override fun onFilterClear() {
        mClickHandler.onItemClickSecondary()
    }

    override fun onSelectUpdate(data: BottomDialogData, showDialog: Boolean) {
        mClickHandler.onSelectUpdate(data, showDialog)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position==0) 0 else 1
    }
}
