/*
 * Declares a single callback that receives a bottom navigation View.
 */
package mk.mcc.android.model

import android.view.View

interface NavigationListener {

    fun setBottomNavigationView(bottomAppbarLayout: View)

}
