/*
 * Base for the history list tabs, which builds a paging list with a retry footer and routes taps
 * to incident details or the address sheet. The HistoryViewModel is scoped to the parent fragment,
 * so sibling tabs share one instance. onCreateView creates the binding and adapter before
 * onViewCreated calls the subclass's setupObservers. That method feeds mAdapter and drives
 * onLoadProcess and onCountReady.
 */
package mk.mcc.android.view.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import mk.mcc.android.databinding.FragmentHistoryItemBinding
import mk.mcc.android.utils.HistoryPageType
import mk.mcc.android.view.BaseFragment
import mk.mcc.android.view.adapter.IncidentAdapter
import mk.mcc.android.view.adapter.ItemsLoadStateAdapter
import mk.mcc.android.view.dialog.IncidentAddressDialogFragment
import mk.mcc.android.viewmodel.HistoryViewModel
import mk.mcc.libmcc.response.ConfigArea
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.Incident

abstract class AbstractHistoryListFragment : BaseFragment(), IncidentAdapter.AdapterOnClickHandler {

    protected lateinit var mAdapter: IncidentAdapter
    /**
     * requireParentFragment throws if this fragment is not nested in a parent fragment.
     */
    protected val mViewModel by viewModels<HistoryViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    protected lateinit var mBinding: FragmentHistoryItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentHistoryItemBinding.inflate(inflater, container, false)
        mBinding.historyViewModel = mViewModel

        // Must run before setupObservers, which submits data to mAdapter.
        createAdapterAndAssignRecyclerView()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onClick(incidentItem: Content) {
        // Items without an incident are ignored, so the tap does nothing.
        incidentItem.incident?.run {
            val action = HistoryParentFragmentDirections.actionHistoryFragmentToIncidentDetailDestination(this)
            findNavController().navigate(action)
        }
    }

    private fun createAdapterAndAssignRecyclerView() {
        // The incident display configs are read once, when the adapter is created.
        mAdapter = IncidentAdapter(this, mViewModel.getConfigs(
            ConfigSettings.DISPLAY, ConfigType.DISPLAY, ConfigArea.INCIDENT), ::onAddressButtonClick)

        mBinding.rHistoryList.layoutManager = LinearLayoutManager(context)
        // The footer's retry button calls retryItemDownload, which asks the adapter to reload the
        // failed page.
        mBinding.rHistoryList.adapter = mAdapter.withLoadStateFooter(
            ItemsLoadStateAdapter(::retryItemDownload)
        )
    }

    internal fun onAddressButtonClick(item: Incident) {
        val dialog = IncidentAddressDialogFragment.from(item)
        // The sheet is shown on the parent's fragment manager.
        dialog.show(parentFragmentManager, dialog.tag)
    }

    private fun retryItemDownload() {
        mAdapter.retry()
    }

    protected fun onLoadProcess(isLoading: Boolean) {
        mBinding.loadingIndicatorHistory.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    protected fun onCountReady(count: Int?) {
        // Only an exact count of 0 shows the empty-list message; null, meaning not yet known,
        // hides it.
        mBinding.rInfoForEmptyIncidentList.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    abstract fun assignPageType(): HistoryPageType
    abstract fun setupObservers()
}
