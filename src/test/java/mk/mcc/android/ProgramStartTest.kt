/*
 * Checks that a fresh Program.start lands on the login destination with its login field, password
 * field, enter button and version view shown.
 */
package mk.mcc.android

import android.view.View
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program starts from the manifest's launcher activity on the login screen. */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    @Test
    fun startsOnTheLoginScreen() {
        val activity = Program.start()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.loginDestination, nav.currentDestination?.id)
        // isShown also needs every ancestor visible, so each view must truly be on screen.
        for (id in listOf(R.id.rLoginText, R.id.rPasswordText, R.id.rEnterButton, R.id.rAppVersion)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
    }
}
