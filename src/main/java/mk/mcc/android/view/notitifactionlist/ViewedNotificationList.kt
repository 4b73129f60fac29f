package mk.mcc.android.view.notitifactionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import mk.mcc.android.databinding.ViewNotificationsBinding
import mk.mcc.android.model.notifications.NotificationItem

class ViewedNotificationList : AbstractNotificationList() {

    /**
     * Each emission replaces the whole list shown by the adapter.
     */
    override fun setupObservers() {
        mViewModel.viewedNotifications.observe(viewLifecycleOwner) { viewedNotifications ->
            mAdapter.submitList(viewedNotifications)
        }
    }

    override fun applyBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = ViewNotificationsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        mBinding = binding
    }

    /**
     * Nothing is deleted while the viewed list has no value yet.
     */
    override fun itemOnPositionSwiped(pos: Int) {
        val item = mViewModel.viewedNotifications.value?.get(pos)

        if (item != null) {
            mViewModel.deleteNotification((item as NotificationItem.ItemFirebase).id)
        }
    }

    /**
     * On this tab the FAB clears every notification, not only the viewed ones.
     */
    override fun setupFab() {
        prepareFab(
            getString(mk.mcc.android.R.string.delete_all)
        ) {
            mViewModel.deleteAllNotifications()
        }

        mBinding.rFabNotification.setIconResource(mk.mcc.android.R.drawable.ic_close)
    }
}
