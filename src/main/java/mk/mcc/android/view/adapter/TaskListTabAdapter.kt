/*
 * Supplies two ViewPager2 pages, the incident task list at position 0 and the incident list at 1,
 * creating a new fragment each time one is requested.
 */
package mk.mcc.android.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import mk.mcc.android.view.tasklist.IncidentListFragment
import mk.mcc.android.view.tasklist.IncidentTaskListFragment

private const val ITEM_QUANTITY = 2

class TaskListTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return ITEM_QUANTITY
    }

    /**
     * Positions at or beyond ITEM_QUANTITY throw, so the count and these branches must change
     * together.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> IncidentTaskListFragment()
            1 -> IncidentListFragment()
            else -> throw UnsupportedOperationException("No fragment for $position position.")
        }
    }
}
