/*
 * Shows the opened-incidents history page by reporting the OPENED page type and feeding the view
 * model's opened paging stream, count and loading state into the base list fragment's adapter and
 * callbacks.
 */
package mk.mcc.android.view.history

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import mk.mcc.android.utils.HistoryPageType

class OpenHistoryListFragment : AbstractHistoryListFragment() {

    override fun assignPageType(): HistoryPageType = HistoryPageType.OPENED

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest drops an unfinished submitData when a newer page stream arrives.
            mViewModel.openedIncidentsResult.collectLatest { data ->
                mAdapter.submitData(data)
            }
        }

        mViewModel.openCount.observe(viewLifecycleOwner) { onCountReady(it) }
        mViewModel.openHistoryLoading.observe(viewLifecycleOwner) { onLoadProcess(it) }
    }
}
