/*
 * Shows a paged list of incidents by filling in the hooks of a base list fragment. Data flows from
 * the view model's incident paging stream into this fragment's adapter. Binding must be inflated
 * first, because the other hooks and the lateinit views reach layout views through it. Tapping a
 * row opens incident details, and the address button opens a dialog.
 */
package mk.mcc.android.view.tasklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import mk.mcc.android.databinding.FragmentIncidentListBinding
import mk.mcc.android.databinding.ViewEmtyListBinding
import mk.mcc.android.view.adapter.IncidentAdapter
import mk.mcc.android.view.dialog.IncidentAddressDialogFragment
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.Incident

class IncidentListFragment : AbstractItemListFragment(), IncidentAdapter.AdapterOnClickHandler{

    override lateinit var binding: FragmentIncidentListBinding
    override lateinit var recyclerView : RecyclerView
    override lateinit var itemCount: LiveData<Int?>
    override lateinit var pagingAdapter: PagingDataAdapter<*, *>
    override fun setupRecyclerView(): RecyclerView {
        return binding.rTaskListRecyclerView
    }
    override lateinit var emptyListLayout : ViewEmtyListBinding
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun setupAdapter(): PagingDataAdapter<*, *> {
        // The fragment handles row clicks, the view model supplies display configs for the
        // incident area, and a function reference handles address clicks.
        return IncidentAdapter(
            this,
            viewModel.getConfigs(ConfigSettings.DISPLAY, ConfigType.DISPLAY, ConfigArea.INCIDENT),
            ::onAddressButtonClick
        )
    }

    override fun applyBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Passing false leaves attaching to the container, and setting the lifecycle owner lets
        // binding expressions observe LiveData while the view exists.
        binding = FragmentIncidentListBinding.inflate(inflater, container, false).apply {
            tasksViewModel = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
    }



    override fun setFlowDataCollector() {
        // Scoped to the view lifecycle, so collection stops when the view is destroyed and pauses
        // while it is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel
                .incidentDataResult
                .collectLatest {
                    (pagingAdapter as IncidentAdapter).submitData(it)
                    // Past 18 loaded items a refresh reloads the list, so 19 items trigger it and
                    // 18 do not.
                    if (pagingAdapter.itemCount > 18) {
                        pagingAdapter.refresh()
                    }
                }
        }
    }

    override fun assignViews() {
        swipeRefreshLayout  = binding.rSwipeRefreshLayout
        emptyListLayout = binding.rEmptyListLayout
        binding.rEmptyListLayout.rNoTaskLabel.text = "Нет инцидентов,"
    }

    override fun setupItemCountVariable() {
        itemCount = viewModel.incidentCount
    }

    override fun setupPagingAdapterRecyclerView(){
        binding.rTaskListRecyclerView.adapter = pagingAdapter
        binding.rTaskListRecyclerView.layoutManager = LinearLayoutManager(binding.rTaskListRecyclerView.context)
    }


    fun onAddressButtonClick(item: Incident) {
        // The dialog is built from the tapped incident and shown through the parent fragment
        // manager.
        val dialog = IncidentAddressDialogFragment.from(item)
        dialog.show(parentFragmentManager, dialog.tag)
    }

    override fun onClick(incidentItem: Content) {
        // Throws if the clicked content carries no incident.
        val incident = incidentItem.incident!!

        incident.run {
            val directions = TaskListFragmentDirections.actionTaskListDestinationToIncidentDetailDestination(this)
            findNavController().navigate(directions)
        }
    }
}
