/*
 * A function object that returns the fragment it was constructed with.
 */
package mk.mcc.android.view

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
