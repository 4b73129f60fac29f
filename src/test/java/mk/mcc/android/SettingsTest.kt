package mk.mcc.android

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.slider.Slider
import mk.mcc.android.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** J3: the settings screen from the task list's menu; each setting takes effect; log out. J2: fast login. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    @Test
    fun engineerChangesEachSettingAndLogsOut() {
        var activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        assertEquals(R.id.taskListDestination, Program.destination(activity))
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The app clamps the unset inactivity time to 5 minutes when it starts.
        assertEquals(5, prefs.getInt("InactiveSeconds", 0))

        shadowOf(activity).clickMenuItem(R.id.settingsDestination)
        Program.idle()
        assertEquals(R.id.settingsDestination, Program.destination(activity))
        val shown = Program.texts(activity.window.decorView)
        assertTrue(shown.contains(prefs.getString("username", null)))
        assertTrue(shown.contains(Build.VERSION.SDK_INT.toString()))
        assertTrue(shown.any { it.contains(Build.MODEL) })
        assertEquals(5f, activity.findViewById<Slider>(R.id.rSliderPreferences).value, 0f)

        // Holiday mode: a push is kept but not shown.
        activity.findViewById<SwitchMaterial>(R.id.rSwitchNotifications).performClick()
        assertTrue(prefs.getBoolean("pushStatusHoliday", false))
        Program.deliver(Program.push("task", "T30002", "Новая задача"))
        assertTrue(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        assertEquals(1, Program.db { AppDatabase.getAppDatabase(activity).query("SELECT * FROM notifications", null).use { it.count } })

        // Fast login off, then on with PIN.
        val fastLogin = activity.findViewById<SwitchMaterial>(R.id.rSwitchPreferences)
        if (!fastLogin.isChecked) fastLogin.performClick()
        fastLogin.performClick()
        assertEquals("PASS", prefs.getString("login", null)?.uppercase())
        fastLogin.performClick()
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.rSwitchPreferencesPin).isShown)

        // Inactivity time in minutes.
        activity.findViewById<Slider>(R.id.rSliderPreferences).value = 15f
        assertEquals(15, prefs.getInt("InactiveSeconds", 0))
        assertTrue(Program.texts(activity.window.decorView).any { it.contains("15") })

        // Dark theme: night mode set and the activity recreated in it.
        activity.findViewById<SwitchMaterial>(R.id.rSwitchThemeDark).performClick()
        Program.idle()
        assertEquals("DARK", prefs.getString("theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val recreated = Program.controller.get()
        assertNotSame(activity, recreated)
        activity = recreated
        assertEquals(R.id.settingsDestination, Program.destination(activity))
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.rSwitchThemeDark).isChecked)
        assertFalse(activity.findViewById<SwitchMaterial>(R.id.rSwitchThemeSystem).isChecked)

        // Log out: the login screen.
        activity.findViewById<TextView>(R.id.rLogoutButtonPreferences).performClick()
        Program.idle()
        assertEquals(R.id.loginDestination, Program.destination(activity))
        assertTrue(activity.findViewById<EditText>(R.id.rLoginText).isShown)
    }

    /**
     * On a device with a lock screen and a fingerprint enrolled, the engineer logs in the first
     * time, accepts fast login and confirms by fingerprint; the notice that it is on then closes
     * by [button]. Returns the activity.
     */
    private fun enrolFastLogin(button: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val activity = Program.start()
        Program.enter(activity, "engineer", "secret")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnSubmit).performClick()
        Program.idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Program.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        Program.idle(60)
        return activity
    }

    @Test
    fun engineerEnrolsFastLoginAndLogsInAgainByThePrompt() {
        val activity = enrolFastLogin(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.taskListDestination, Program.destination(activity))

        // Settings: with fast login on, its PIN switch is there from the start.
        shadowOf(activity).clickMenuItem(R.id.settingsDestination)
        Program.idle()
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.rSwitchPreferencesPin).isShown)
        (activity as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        Program.idle()

        // Log out: the login screen asks for the fingerprint at once. A failed touch changes nothing.
        shadowOf(activity).clickMenuItem(R.id.loginDestination)
        Program.idle()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        Program.idle()
        assertEquals(R.id.loginDestination, Program.destination(activity))
        assertEquals("", activity.findViewById<EditText>(R.id.rPasswordText).text.toString())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Program.idle(60)
        assertEquals(R.id.taskListDestination, Program.destination(activity))
    }

    @Test
    fun engineerWhoCancelsTheFastLoginNoticeIsStillLoggedIn() {
        val activity = enrolFastLogin(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(R.id.taskListDestination, Program.destination(activity))
    }
}
