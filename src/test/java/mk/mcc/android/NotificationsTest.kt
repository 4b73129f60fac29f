/*
 * Drives the app through push notifications: Program.deliver hands a RemoteMessage to the
 * messaging service, Robolectric's shadow NotificationManager shows what was posted, and helpers
 * reach the notification screen's two ViewPager2 pages to read, swipe and clear rows. The first
 * test receives pushes with the activity in front, the second after destroying it, and the third
 * seeds a Firebase token before login and reads it back from the app's database.
 */
package mk.mcc.android

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.provider.FirebaseInitProvider
import mk.mcc.android.room.AppDatabase
import mk.mcc.android.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** B1, J19 and B2: pushes received with the app in front and not, the notification list, the token. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    /**
     * Every notification posted so far, as the shadow of the NotificationManager records them; the
     * tests pick theirs out by EXTRA_TITLE.
     */
    private fun posted(context: Context): List<Notification> =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** The page of the notification list at [tab] (0 new, 1 viewed). */
    private fun page(activity: Activity, tab: Int): RecyclerView {
        // Selecting the page and running the looper lets ViewPager2 create that page's fragment
        // before it is looked up below.
        activity.findViewById<ViewPager2>(R.id.rNotificationViewPager).currentItem = tab
        Program.idle()
        val host = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The nav host's primary navigation fragment is the current screen; ViewPager2's
        // FragmentStateAdapter tags its page fragments "f" plus the item id, which with default
        // ids is the position, so tab 0 is "f0".
        val list = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag("f$tab") as Fragment
        return list.requireView().findViewById(R.id.rNotificationRecyclerView)
    }

    /**
     * Only rows the RecyclerView has attached are searched, so the row must be laid out; first
     * throws when no row holds the text.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { v -> Program.texts(v).any { text in it } }

    /** The user swipes [row] to the right. */
    private fun swipe(list: RecyclerView, row: View) {
        // The gesture runs along the row's vertical middle: down at x 10, ten moves of 100 px
        // every 10 ms up to x 1010, then up at 120 ms.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f + i * 100, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 1010f, y, 0))
        // Sixty rounds of idle, about three seconds of sleeps, let the work the swipe starts post
        // back before the pages are read.
        Program.idle(60)
    }

    /** Taps the page's button and confirms. */
    private fun fab(activity: Activity, tab: Int) {
        (page(activity, tab).parent as View).findViewById<View>(R.id.rFabNotification).performClick()
        // The confirmation dialog exists only after the looper runs, so getLatestDialog must come
        // after this idle.
        Program.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)
    }

    /**
     * The bell item's count is read from its accessibility content description; null when the item
     * has none, which the callers allow for.
     */
    private fun badge(activity: Activity) =
        activity.findViewById<View>(R.id.notificationDestination).createAccessibilityNodeInfo().contentDescription?.toString()

    /** Android starts the activity the notification's intent names. */
    private fun tap(notification: Notification): Activity =
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
            .setup().get().also { Program.idle(60) }

    @Test
    fun pushesInFrontAreListedOpenedReadAndDeleted() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        // Two pushes of different types arrive with the activity in front; each must still be
        // posted as a system notification.
        Program.deliver(Program.push("comments", "T30001", "Новый комментарий"))
        Program.deliver(Program.push("task", "T30002", "Новая задача"))
        assertEquals(setOf("Новый комментарий", "Новая задача"),
            posted(activity).map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        assertTrue(badge(activity).toString(), badge(activity)!!.contains("2"))

        shadowOf(activity).clickMenuItem(R.id.notificationDestination)
        Program.idle(60)
        assertEquals(R.id.notificationDestination, Program.destination(activity))
        var shown = Program.texts(page(activity, 0))
        assertTrue(shown.toString(), shown.containsAll(listOf("Новый комментарий", "Новая задача")))
        // Nothing has been read yet, so the viewed tab's adapter is empty.
        assertEquals(0, page(activity, 1).adapter!!.itemCount)

        // Opened from the list: the task's chat.
        row(page(activity, 0), "Новый комментарий").performClick()
        Program.idle(60)
        assertEquals(R.id.chatDestination, Program.destination(activity))
        assertTrue(Program.texts(activity.window.decorView).contains("Клиент просит приехать до 14:00"))
        // Popping back to the notification destination without removing it returns to the same
        // list instead of opening a new one.
        activity.findNavController(R.id.nav_host_fragment).popBackStack(R.id.notificationDestination, false)
        Program.idle(60)

        // Swiped: read, it stands in the viewed tab.
        page(activity, 0).let { swipe(it, row(it, "Новый комментарий")) }
        shown = Program.texts(page(activity, 0))
        assertTrue(shown.toString(), "Новая задача" in shown && "Новый комментарий" !in shown)
        assertTrue(Program.texts(page(activity, 1)).contains("Новый комментарий"))

        // The first tab's button moves every new row to the viewed tab, as the next asserts show;
        // the second tab's button then empties that tab.
        fab(activity, 0)
        assertEquals(0, page(activity, 0).adapter!!.itemCount)
        shown = Program.texts(page(activity, 1))
        assertTrue(shown.toString(), shown.containsAll(listOf("Новый комментарий", "Новая задача")))
        fab(activity, 1)
        assertEquals(0, page(activity, 1).adapter!!.itemCount)
        // Back on the task list the bell shows no count.
        activity.onBackPressed()
        Program.idle(60)
        // orEmpty turns a missing description into an empty string, which has no digit either.
        assertFalse(badge(activity).toString(), badge(activity).orEmpty().any { it.isDigit() })

        // Its notification tapped: the task's chat.
        Program.controller.pause().stop().destroy()
        // Although read and deleted in the list, the system notification is still among those
        // posted, and its intent still leads to the chat.
        val opened = tap(posted(activity).first { it.extras.getString(Notification.EXTRA_TITLE) == "Новый комментарий" })
        assertEquals(R.id.chatDestination, Program.destination(opened))
    }

    @Test
    fun pushWhileTheAppIsClosedIsSavedPostedAndOpensTheTaskChat() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        // The activity is destroyed before the push, so the service handles it with no screen
        // running.
        Program.controller.pause().stop().destroy()
        Program.deliver(Program.push("comments", "T30001", "Новый комментарий"))
        // single fails unless exactly one notification was posted.
        val notification = posted(activity).single()
        assertEquals("Новый комментарий", notification.extras.getString(Notification.EXTRA_TITLE))
        // The push is also kept as one row of the notifications table; the query runs through
        // Program.db on another thread.
        assertEquals(1, Program.db { AppDatabase.getAppDatabase(activity).query("SELECT * FROM notifications", null).use { it.count } })

        // The user taps it: the app starts with the push and opens the task's chat.
        val opened = tap(notification)
        assertEquals(R.id.chatDestination, Program.destination(opened))
        assertTrue(Program.texts(opened.window.decorView).contains("Клиент просит приехать до 14:00"))
    }

    @Test
    fun loginRegistersTheDeviceToken() {
        // The token Google's servers gave this device earlier, as Firebase keeps it.
        val context = RuntimeEnvironment.getApplication()
        // FirebaseInitProvider must run first, since getStore and FirebaseApp.getInstance below
        // need Firebase initialised.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "mk.mcc.android.firebaseinitprovider")
        // FirebaseMessaging's private static getStore(Context) is reached by reflection to get the
        // store its tokens are kept in.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, context)
        // saveToken takes four strings: an empty first one, the project's sender id, the token,
        // and the installed package's version code as text.
        store.javaClass.getMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(store, "", FirebaseApp.getInstance().options.gcmSenderId,
                "fcm-token-1", context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString())

        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        // After login the token is in the app's parameter table under firebaseToken, read off the
        // main thread through Program.db.
        assertEquals("fcm-token-1", Program.db { AppDatabase.getAppDatabase(activity).parameterDao().getByName("firebaseToken").value })
    }
}
