/*
 * Hosts a two-tab pager of incident history lists under its own toolbar and hides or shows the tab
 * strip as the user scrolls. On view creation the pager adapter is attached and a mediator links
 * tabs to pages, then the layout's toolbar becomes the activity's support action bar. The scroll
 * callbacks share one pending idle coroutine: scrolling up hides the tabs and cancels it,
 * scrolling down shows them at once, and idling schedules their return.
 */
package mk.mcc.android.view.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentHistoryBinding
import mk.mcc.android.view.adapter.IncidentTabAdapter
import mk.mcc.android.viewmodel.HistoryViewModel

@AndroidEntryPoint
class HistoryParentFragment : Hilt_HistoryParentFragment() {

    /**
     * View model scoped to this fragment and handed to the layout binding so its binding
     * expressions can read it.
     */
    private val mViewModel: HistoryViewModel by viewModels()
    private lateinit var mTabAdapter: IncidentTabAdapter
    private lateinit var mBinding: FragmentHistoryBinding
    private var mActionBar: ActionBar? = null
    /**
     * Pending delayed show of the tabs started by onIdle, kept so onScrollUp and the next onIdle
     * can cancel it.
     */
    private var mIdleJob: Job? = null

    private fun setupHistoryToolbar() {
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(mBinding.rHistoryToolbar.rToolbar)
        // Reads the action bar back from the activity after setting it, so the calls below
        // configure this layout's toolbar.
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        mActionBar?.title = "История заявок"
        mBinding.rHistoryToolbar.rToolbarTabs.visibility = View.VISIBLE
    }

    private fun setupViewPager() {
        mTabAdapter = IncidentTabAdapter(this)
        mBinding.rHistoryViewPager.adapter = mTabAdapter

        // Only positions 0 and 1 have labels: 0 is the opened string and 1 is the closed string.
        TabLayoutMediator(
            mBinding.rHistoryToolbar.rToolbarTabs,
            mBinding.rHistoryViewPager,
            TabConfigurationStrategy { tab: TabLayout.Tab, pos: Int ->
                tab.text = listOf(getString(R.string.opened), getString(R.string.closed))[pos]
            }).attach()
    }

    private fun showToolbar() {
        mBinding.rHistoryToolbar.rToolbarTabs.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentHistoryBinding.inflate(inflater, container, false)
        mBinding.historyViewModel = mViewModel
        // Ties the binding to the view lifecycle, so observation stops when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupHistoryToolbar()
    }

    override fun onScrollUp() {
        // Cancelling first stops a pending idle job from showing the tabs again right after this
        // hide.
        mIdleJob?.cancel()
        mBinding.rHistoryToolbar.rToolbarTabs.visibility = View.GONE
    }

    override fun onScrollDown() {
        showToolbar()
    }

    override fun onIdle() {
        // Bring the tabs back shortly after scrolling stops
        mIdleJob?.cancel()
        mIdleJob = lifecycleScope.launch(Dispatchers.Main) {
            // Each idle replaces the pending coroutine; a scroll-up within these 500 ms cancels it,
            // so the tabs stay hidden.
            delay(500)
            showToolbar()
        }
    }
}
