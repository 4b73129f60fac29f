/*
 * Shows a swipeable list of notifications in a RecyclerView for subclasses that supply the list
 * data, the binding, the swipe handling and the floating action button setup. The view model
 * belongs to the parent fragment, so sibling list fragments under one parent share its state.
 * Creation runs applyBinding, then, once the view exists, the adapter and swipe helper, the
 * observers and the button, in that order. Taps go to the view model, expand clicks scroll the row
 * into view, and swipes pass the adapter position to itemOnPositionSwiped.
 */
package mk.mcc.android.view.notitifactionlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import kotlinx.coroutines.delay
import mk.mcc.android.R
import mk.mcc.android.databinding.ViewNotificationsBinding
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.utils.startScrollToItem
import mk.mcc.android.view.BaseFragment
import mk.mcc.android.view.adapter.NotificationAdapter
import mk.mcc.android.viewmodel.NotificationViewModel

abstract class AbstractNotificationList :
    BaseFragment(),
    NotificationAdapter.NotificationItemClickListener {

    /**
     * The owner lambda makes the parent fragment the view model store, so every child list of that
     * parent gets the same NotificationViewModel instance.
     */
    protected val mViewModel: NotificationViewModel by viewModels(
        { requireParentFragment() }
    )
    protected lateinit var mBinding: ViewNotificationsBinding

    protected lateinit var mAdapter: NotificationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The result of the super call is not used; applyBinding must assign mBinding before its
        // root is read here, or the lateinit access throws.
        super.onCreateView(inflater, container, savedInstanceState)
        applyBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupObservers runs, because the observers call
        // mAdapter.submitList.
        setupAdapter()
        setupObservers()
        setupFab()
    }

    override fun onItemClick(item: FirebaseNotificationData) {
        mViewModel.navigateToDetailsScreen(item)
    }

    override fun onExpandClick(position: Int) {
        // Waits 150 ms and runs only while the fragment is resumed, then scrolls the RecyclerView
        // to the expanded row.
        lifecycleScope.launchWhenResumed {
            delay(150)
            mBinding.rNotificationRecyclerView.startScrollToItem(position)
        }
    }

    protected abstract fun setupObservers()
    protected abstract fun setupFab()
    protected abstract fun applyBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    )

    fun showFab() {
        val layoutParams = mBinding.rFabNotification.layoutParams as CoordinatorLayout.LayoutParams
        // Requires the button's CoordinatorLayout behavior to be a HideBottomViewOnScrollBehavior;
        // otherwise the cast throws. slideUp brings the button back after a scroll has hidden it.
        val behavior = layoutParams.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(mBinding.rFabNotification)
    }

    fun prepareFab(
        sFabText: String,
        action: () -> Unit,
    ) {
        mBinding.rFabNotification.text = sFabText
        mBinding.rFabNotification.setOnClickListener {
            // The action runs only from the positive choice of the confirmation dialog; both
            // choices dismiss the dialog first.
            showActionMessage(
                getString(R.string.confirmation),
                { di, _ ->
                    di.dismiss()
                    action()
                },
                { di, _ -> di.dismiss() },
            )
        }
    }

    private fun setupAdapter() {
        mAdapter = NotificationAdapter(this)
        mBinding.rNotificationRecyclerView.also {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // itemTouchHelper is a property initialized at construction, so it is ready although
            // it is declared below this method.
            connectItemTouchHelper(itemTouchHelper)
        }
    }

    protected abstract fun itemOnPositionSwiped(pos: Int)

    private val itemTouchHelper =
        object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.RIGHT,
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                return false
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int,
            ) {
                this@AbstractNotificationList.itemOnPositionSwiped(viewHolder.absoluteAdapterPosition)
            }

            // Date headers cannot be swiped away
            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                return if (viewHolder is NotificationAdapter.DateHolder) {
                    0
                } else {
                    // For every other holder, the superclass returns the RIGHT swipe flag passed
                    // to the constructor.
                    super.getSwipeDirs(
                        recyclerView,
                        viewHolder,
                    )
                }
            }
        }

    private fun connectItemTouchHelper(helper: ItemTouchHelper.SimpleCallback) {
        ItemTouchHelper(helper).attachToRecyclerView(mBinding.rNotificationRecyclerView)
    }
}
