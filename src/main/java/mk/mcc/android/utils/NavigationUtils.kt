/*
 * Tests whether a destination id is in the back stack; absence throws IllegalArgumentException.
 */
package mk.mcc.android.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.isInBackStack(@IdRes resId: Int) = try {
    getBackStackEntry(resId)
    true
} catch (_: IllegalArgumentException) {
    false
}
