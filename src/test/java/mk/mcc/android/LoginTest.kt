package mk.mcc.android

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.Date
import mk.mcc.android.application.MCCApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J1, J4, J5 and B4: log in from the start, the engineer's tasks and incidents, inactivity. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    private fun logIn(activity: Activity, login: String, password: String) {
        activity.findViewById<EditText>(R.id.rLoginText).setText(login)
        activity.findViewById<EditText>(R.id.rPasswordText).setText(password)
        activity.findViewById<Button>(R.id.rEnterButton).performClick()
        Program.idle(60)
    }

    private fun destination(activity: Activity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** The shown page's list (the view pager keeps the other tab's view too). */
    private fun shownList(activity: Activity): RecyclerView =
        Program.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.id == R.id.rTaskListRecyclerView && it.isShown && it.adapter!!.itemCount > 0 }

    @Test
    fun engineerLogsInSeesTasksAndIncidentsAndIsLoggedOutAfterInactivity() {
        val activity = Program.start()
        logIn(activity, "engineer", "secret")
        // A new user is asked to enrol fast login; this device has no lock screen, so the prompt
        // answers as Android does: no device credential. The app falls back to the password.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(
            BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "No device credential")
        Program.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<Button>(R.id.rEnterButton).performClick()
        Program.idle(60)
        assertEquals(R.id.taskListDestination, destination(activity))

        // J4: the first pages of the engineer's open tasks, the next page scrolls in.
        val tasks = shownList(activity)
        val firstLoad = tasks.adapter!!.itemCount
        assertTrue(Program.texts(activity.window.decorView).any { it.contains("T300") })
        tasks.scrollToPosition(firstLoad - 1)
        Program.idle(60)
        assertTrue(tasks.adapter!!.itemCount > firstLoad)

        // J5: the incidents tab lists the company's incidents.
        Program.views(activity.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = 1
        Program.idle(60)
        assertTrue(Program.texts(activity.window.decorView).any { it.contains("IM50") })

        // B4: back after longer than the inactivity time, the login screen shows again.
        Program.controller.pause().stop()
        (activity.application as MCCApplication).setLastStopDate(Date(Date().time - 3_600_000))
        Program.controller.start().resume()
        Program.idle()
        assertEquals(R.id.loginDestination, destination(activity))
        assertEquals("engineer", activity.findViewById<EditText>(R.id.rLoginText).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = Program.start()
        logIn(activity, "engineer", "wrong")
        assertEquals(R.id.loginDestination, destination(activity))
        assertTrue(Program.texts(activity.window.decorView).contains("Not Implemented"))
    }
}
