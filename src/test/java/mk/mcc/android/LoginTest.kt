package mk.mcc.android

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import androidx.appcompat.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J1 and J4: log in with login and password, then the engineer's open tasks. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    private fun logIn(activity: Activity, login: String, password: String) {
        activity.findViewById<EditText>(R.id.rLoginText).setText(login)
        activity.findViewById<EditText>(R.id.rPasswordText).setText(password)
        activity.findViewById<Button>(R.id.rEnterButton).performClick()
        Program.idle(60)
    }

    @Test
    fun engineerLogsInAndSeesOpenTasks() {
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
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.taskListDestination, nav.currentDestination?.id)
        val texts = Program.texts(activity.window.decorView)
        println(texts)
        assertTrue(texts.any { it.contains("T300") })
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        val activity = Program.start()
        logIn(activity, "engineer", "wrong")
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.loginDestination, nav.currentDestination?.id)
    }
}
