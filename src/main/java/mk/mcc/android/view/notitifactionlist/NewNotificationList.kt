/*
 * Fills the shared list screen with the view model's new notifications. A right swipe marks the
 * swiped item as viewed. The button, after confirmation, reads all notifications.
 */
package mk.mcc.android.view.notitifactionlist

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import mk.mcc.android.R
import mk.mcc.android.databinding.ViewNotificationsBinding
import mk.mcc.android.model.notifications.NotificationItem

class NewNotificationList : AbstractNotificationList() {

    override fun setupObservers() {
        // The observer is registered only once the fragment first resumes, and it stays tied to
        // the view lifecycle.
        lifecycleScope.launchWhenResumed {
            mViewModel.newNotifications.observe(viewLifecycleOwner) { notifications ->
                mAdapter.submitList(notifications)
            }
        }
    }

    override fun applyBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        mBinding =
            ViewNotificationsBinding.inflate(inflater, container, false).apply {
                // Setting the lifecycle owner lets LiveData bound in the layout update the views.
                lifecycleOwner = viewLifecycleOwner
            }
    }

    override fun itemOnPositionSwiped(pos: Int) {
        // If the list value or the element is null, nothing happens. Date rows cannot be swiped,
        // so the element is expected to be an ItemFirebase; any other type makes the cast throw.
        mViewModel.newNotifications.value?.get(pos)?.let {
            it as NotificationItem.ItemFirebase
            mViewModel.markItemAsViewed(it.id)
        }
    }

    override fun setupFab() {
        prepareFab(getString(R.string.read_all)) {
            mViewModel.readAllNotifications()
        }
        mBinding.rFabNotification.also {
            it.setIconResource(R.drawable.ic_create)
            it.iconTint = ColorStateList.valueOf(-0x1)
        }
    }
}
