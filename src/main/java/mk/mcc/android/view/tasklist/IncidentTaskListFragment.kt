/*
 * Shows incident tasks as a paged, vertical list and opens a task's details when one is tapped.
 * The fragment fills in hooks of AbstractItemListFragment: applyBinding inflates the layout and
 * ties it to viewModel, assignViews hands the refresh and empty-list views back, and setupAdapter
 * builds a TaskItemAdapter with display configs. While resumed, pages from
 * viewModel.taskDataResult flow into that adapter. Taps come back through onClick, since the
 * fragment is the adapter's click handler.
 */
package mk.mcc.android.view.tasklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collect
import mk.mcc.android.databinding.FragmentIncidentTaskListBinding
import mk.mcc.android.databinding.ViewEmtyListBinding
import mk.mcc.android.view.adapter.TaskItemAdapter
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.IncidentTask

class IncidentTaskListFragment : AbstractItemListFragment(), TaskItemAdapter.AdapterOnClickHandler {

    override lateinit var emptyListLayout: ViewEmtyListBinding
    override lateinit var recyclerView: RecyclerView
    override lateinit var pagingAdapter: PagingDataAdapter<*, *>
    override lateinit var itemCount: LiveData<Int?>
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override lateinit var binding: FragmentIncidentTaskListBinding


    /**
     * itemCount is assigned before calling super, so it is already set when the base class's
     * onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        itemCount = viewModel.taskCount
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Passing this makes onClick below receive the adapter's item taps.
     */
    override fun setupAdapter(): TaskItemAdapter {
        return TaskItemAdapter(
            this,
            viewModel.getConfigs(
                ConfigSettings.DISPLAY,
                ConfigType.DISPLAY
            )
        )
    }

    override fun setFlowDataCollector() {
        // Collection pauses whenever the view is below resumed and ends with the view's lifecycle.
        // The cast throws if pagingAdapter holds any other adapter type.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.taskDataResult
                .collect { pagingData ->
                    (pagingAdapter as TaskItemAdapter).submitData(pagingData)
                }
        }
    }

    override fun setupPagingAdapterRecyclerView() {
        binding.rTaskListRecyclerView.apply {
            adapter = pagingAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun assignViews() {
        swipeRefreshLayout = binding.rSwipeRefreshLayout
        emptyListLayout = binding.rEmptyListLayout
    }

    /**
     * attachToRoot is false so the fragment returns the root itself. Using the view lifecycle
     * owner stops LiveData bindings once the view is destroyed.
     */
    override fun applyBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentIncidentTaskListBinding.inflate(inflater, container, false)
        binding.tasksViewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
    }

    override fun setupItemCountVariable() {
        itemCount = viewModel.taskCount
    }

    /**
     * The tapped task travels as a navigation argument to the details destination.
     */
    override fun onClick(item: IncidentTask) {
        val action = TaskListFragmentDirections
            .actionTaskListDestinationToTaskDetailsFragment(item)
        findNavController().navigate(action)
    }

    /**
     * This is the same RecyclerView that setupPagingAdapterRecyclerView configures.
     */
    override fun setupRecyclerView(): RecyclerView = binding.rTaskListRecyclerView


}
