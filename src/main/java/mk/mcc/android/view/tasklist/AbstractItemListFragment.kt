/*
 * Base fragment for paged lists: subclasses supply the binding, adapter, recycler view, empty-list
 * layout and item-count LiveData, and this class fixes the order in which they are built and
 * wired. The adapter is made on attach, before any view exists. onCreateView then inflates, builds
 * the recycler view, prepares the count and starts observers, and onViewCreated assigns views and
 * hooks swipe-to-refresh. Scroll, idle and refresh signals go through a view model shared with the
 * parent fragment.
 */
package mk.mcc.android.view.tasklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import mk.mcc.android.databinding.ViewEmtyListBinding
import mk.mcc.android.view.BaseFragment
import mk.mcc.android.viewmodel.TaskListViewModel

abstract class AbstractItemListFragment : BaseFragment() {

    protected abstract fun applyBinding(inflater: LayoutInflater, container: ViewGroup?)

    protected abstract val binding: ViewBinding
    protected abstract var itemCount: LiveData<Int?>
    protected abstract var pagingAdapter: PagingDataAdapter<*, *>

    protected abstract fun setupAdapter(): PagingDataAdapter<*, *>

    protected abstract fun setupItemCountVariable()

    protected abstract fun setFlowDataCollector()

    protected abstract var recyclerView: RecyclerView
    protected abstract fun setupPagingAdapterRecyclerView()
    protected abstract fun setupRecyclerView(): RecyclerView
    protected abstract fun assignViews()
    protected abstract val emptyListLayout: ViewEmtyListBinding

    protected abstract val swipeRefreshLayout: SwipeRefreshLayout

    // Shared with the parent fragment, which owns the view model store
    protected val viewModel: TaskListViewModel by viewModels({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Made on attach rather than with the view, so the same adapter is kept when the view is
        // destroyed and recreated while the fragment stays attached.
        pagingAdapter = setupAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        applyBinding(
            inflater,
            container
        )

        recyclerView = setupRecyclerView()
        recyclerView.registerScrollListener()
        // Must run before setupObservers, because setCountObserver reads itemCount.
        setupItemCountVariable()

        setupObservers()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        assignViews()
        setupPagingAdapterRecyclerView()
        swipeRefreshLayout.setOnRefreshListener {
            // A swipe reloads the pager's data from scratch through the adapter.
            pagingAdapter.refresh()
        }
    }

    override fun onScrollUp() {
        viewModel.onScroll()
    }


    override fun onScrollDown() {
        viewModel.onScroll()
    }


    override fun onIdle() {
        viewModel.onIdle()
    }

    private fun setupObservers() {
        setFlowDataCollector()
        setCountObserver()
        setRefreshDataObserver()
    }

    private fun setCountObserver() {
        itemCount.observe(viewLifecycleOwner) { integer: Int? -> onTotalCountReady(integer) }
    }

    private fun onTotalCountReady(integer: Int?) {
        // A null count is treated as data present: null or 5 hides the empty layout, and only 0
        // shows it.
        if (integer == null || integer != 0) onDataPresented() else onDataResultEmpty()
    }

    private fun onDataPresented() {
        emptyListLayout.rEmptyListLayout.visibility = View.GONE
    }

    private fun onDataResultEmpty() {
        emptyListLayout.rEmptyListLayout.visibility = View.VISIBLE
    }

    private fun setRefreshDataObserver() {
        viewModel.refreshNeeded.observe(viewLifecycleOwner, {
            // The refresh waits until the fragment is resumed, and a false value does nothing.
            lifecycleScope.launchWhenResumed {
                if (it) {
                    pagingAdapter.refresh()
                    // Reported to the view model only after refresh has been requested.
                    viewModel.onRefreshCompleted()
                }
            }
        })
    }
}
