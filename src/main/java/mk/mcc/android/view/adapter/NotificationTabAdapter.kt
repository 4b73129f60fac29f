/*
 * Supplies the pages of a ViewPager2, with position 0 showing new notifications and position 1
 * viewed ones. ITEM_COUNT fixes the page count at two.
 */
package mk.mcc.android.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mk.mcc.android.view.notitifactionlist.NewNotificationList
import mk.mcc.android.view.notitifactionlist.ViewedNotificationList

class NotificationTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * Any position outside 0..1 throws, which the count from getItemCount keeps from happening.
     */
    override fun createFragment(position: Int): Fragment {
        return when(position){
            0 -> NewNotificationList()
            1 -> ViewedNotificationList()
            else -> throw UnsupportedOperationException("No fragment for $position position")
        }
    }


}

private const val ITEM_COUNT = 2
