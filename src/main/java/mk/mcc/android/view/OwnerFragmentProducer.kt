/*
 * Function object that always returns the fragment it was constructed with.
 */
package mk.mcc.android.view

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
