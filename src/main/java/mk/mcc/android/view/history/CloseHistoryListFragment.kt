/*
 * Closed-incidents tab, which feeds closed paging data into the shared adapter and the count and
 * loading flags into the base helpers.
 */
package mk.mcc.android.view.history

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest

import mk.mcc.android.utils.HistoryPageType

class CloseHistoryListFragment : AbstractHistoryListFragment() {

    override fun assignPageType(): HistoryPageType {
        return HistoryPageType.CLOSED
    }

    override fun setupObservers() {

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished submitData when newer paging data arrives.
            mViewModel.closedIncidentsResult.collectLatest { data ->
                mAdapter.submitData(data)
            }
        }
        mViewModel.closeCount.observe(viewLifecycleOwner, this::onCountReady)
        mViewModel.closeHistoryLoading.observe(viewLifecycleOwner, this::onLoadProcess)
    }
}
