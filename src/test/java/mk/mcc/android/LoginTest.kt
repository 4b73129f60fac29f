package mk.mcc.android

import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import java.util.Date
import mk.mcc.android.application.MCCApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J1, J4, J5 and B4: log in from the start, the engineer's tasks and incidents, inactivity. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    @Test
    fun engineerLogsInSeesTasksAndIncidentsAndIsLoggedOutAfterInactivity() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        assertEquals(R.id.taskListDestination, Program.destination(activity))

        // J4: the first pages of the engineer's open tasks, the next page scrolls in.
        val tasks = Program.shownList(activity)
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
        assertEquals(R.id.loginDestination, Program.destination(activity))
        assertEquals("engineer", activity.findViewById<EditText>(R.id.rLoginText).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = Program.start()
        Program.enter(activity, "engineer", "wrong")
        assertEquals(R.id.loginDestination, Program.destination(activity))
        assertTrue(Program.texts(activity.window.decorView).contains("Not Implemented"))
    }
}
