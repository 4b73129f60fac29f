/*
 * Supplies ViewPager2 with two history pages, open at position 0 and closed at 1, creating a fresh
 * fragment whenever the pager asks.
 */
package mk.mcc.android.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import mk.mcc.android.view.history.CloseHistoryListFragment
import mk.mcc.android.view.history.OpenHistoryListFragment

/**
 * Must match the number of positions handled in createFragment, since any other position throws.
 */
private const val ITEM_QUANTITY = 2

//Adapter for the two history tabs
class IncidentTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = ITEM_QUANTITY

    //Get fragment by position
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> OpenHistoryListFragment()
            1 -> CloseHistoryListFragment()
            else -> throw UnsupportedOperationException("No fragment for $position position.")
        }

    }
}
