package mk.mcc.android

import android.app.Activity
import android.content.DialogInterface
import android.hardware.biometrics.BiometricPrompt
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import mk.mcc.android.room.AppDatabase
import mk.mcc.libmcc.API
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.Executors
import mk.mcc.android.model.notifications.fcm.MccCloudMessageService
import stubs.SoftwareKeyStore
import stubs.StubServer

/**
 * Test helper: starts the program as Android does (the manifest's launcher activity) with the
 * stubs/ server running; service.example reaches it through the JVM options in app.pom.xml.
 */
object Program {

    /** The running activity's controller, to pause, stop and resume it as Android would. */
    lateinit var controller: ActivityController<out Activity>

    /** The server as another client sees it (to change or read its data beside the app). */
    val api = API("https://service.example/rs", "2.5.2 (114-6396)", "device", "device", false, "service.example")

    fun start(): Activity {
        // The activity of an earlier test stays registered with AppCompat, which recreates it (in
        // that test's settings) when the night mode changes: end it as Android ends a finished task.
        if (::controller.isInitialized) runCatching { controller.pause().stop().destroy() }
        // Each test is a new process with new data on Android; AppDatabase's static instance would
        // keep the last test's database open.
        AppDatabase::class.java.getDeclaredField("mSingleton").apply { isAccessible = true }.set(null, null)
        StubServer.ensureStarted()
        // The device's key store, which Robolectric lacks (fast login keeps its key there).
        SoftwareKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        // Android starts the manifest's content providers with the process; Robolectric leaves
        // that to the test. FirebaseInitProvider initialises Firebase from res/values/firebase.xml.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "mk.mcc.android.firebaseinitprovider")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(activity, intent).setup()
        return controller.get().also { idle() }
    }

    /** Runs what the main looper holds and lets the app's background work post back. */
    fun idle(times: Int = 20) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The texts (or, for empty fields, the hints) of the views shown, in screen order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf((view.text?.takeIf { it.isNotEmpty() } ?: view.hint ?: "").toString())
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Logs in from the login screen as a user does. A new user is first asked to enrol fast login;
     * this device has no lock screen, so the prompt answers as Android does (no device credential)
     * and the user logs in again by password.
     */
    fun logIn(activity: Activity, login: String, password: String, newUser: Boolean = true) {
        enter(activity, login, password)
        if (newUser) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "No device credential")
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            activity.findViewById<Button>(R.id.rEnterButton).performClick()
            idle(60)
        }
    }

    fun enter(activity: Activity, login: String, password: String) {
        activity.findViewById<EditText>(R.id.rLoginText).setText(login)
        activity.findViewById<EditText>(R.id.rPasswordText).setText(password)
        activity.findViewById<Button>(R.id.rEnterButton).performClick()
        idle(60)
    }

    /** The shown list of [id] that has rows (a view pager keeps its other pages' lists too). */
    fun shownList(activity: Activity, id: Int = R.id.rTaskListRecyclerView): RecyclerView =
        views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .first { it.id == id && it.isShown && it.adapter!!.itemCount > 0 }

    /** Taps the shown list's row that names [number], scrolling down to it as a user does. */
    fun tapRow(activity: Activity, number: String) {
        val list = shownList(activity)
        var position = 0
        while (list.findViewHolderForAdapterPosition(position)?.let { number in texts(it.itemView) } != true) {
            if (position > list.adapter!!.itemCount) throw AssertionError("$number not in the list")
            list.scrollToPosition(++position)
            idle(2)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(60)
    }

    /** The incidents tab of the task list. */
    fun showIncidents(activity: Activity) {
        views(activity.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = 1
        idle(60)
    }

    /** Opens the filters from the list's menu on [page] (0 the saved filters, 1 the form). */
    fun openFilters(activity: Activity, page: Int) {
        shadowOf(activity).clickMenuItem(R.id.filtersDestination)
        idle(40)
        activity.findViewById<ViewPager2>(R.id.rFiltersViewPager).currentItem = page
        idle(40)
    }

    /** Applies the filter form's choices with the button at the form's end. */
    fun applyFilter(activity: Activity) {
        val form = views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.rCreateFilterRecycler }
        form.scrollToPosition(form.adapter!!.itemCount - 1)
        idle()
        views(activity.window.decorView).first { it.id == R.id.rApplyFilterButton && it.isShown }.performClick()
        idle(60)
    }

    fun push(type: String, id: String, title: String): RemoteMessage = RemoteMessage.Builder("mcc@fcm.googleapis.com")
        .setData(mapOf("title" to title, "body" to "$title $id", "type" to type,
            "resource" to "incidentTasksMobile", "id" to id, "icon" to "message")).build()

    /** Firebase hands the push to the app's messaging service. */
    fun deliver(message: RemoteMessage) {
        Robolectric.buildService(MccCloudMessageService::class.java).create().get().onMessageReceived(message)
        idle(60)
    }

    /** Room answers off the main thread only. */
    fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    fun destination(activity: Activity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun saveScreen(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
