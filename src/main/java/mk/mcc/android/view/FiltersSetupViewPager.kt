/*
 * Builds the filters pager from a temporary config, suspends for one second, then animates to the
 * second page.
 */
package mk.mcc.android.view

import kotlinx.coroutines.delay
import mk.mcc.libmcc.request.ConfigRequest

suspend fun setupViewPagerThenSelect(
    fragment: FiltersFragment,
    tempFilter: ConfigRequest
) {
    fragment.setupViewPager(tempFilter)
    delay(1000)
    fragment.mBinding.rFiltersViewPager.setCurrentItem(1, true)
}
