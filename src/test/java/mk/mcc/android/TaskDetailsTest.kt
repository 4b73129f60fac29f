/*
 * Opens the first task in the engineer's list and checks its details screen, its next-status
 * button, its device tab and its device history against records read from the stub server through
 * `Program.api`. Each test starts the app afresh after the shared data is reset, so the first task
 * and its status are the same at every start.
 */
package mk.mcc.android

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import mk.mcc.android.model.layout.NextStateButtonLayout
import mk.mcc.libmcc.response.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J7, J8, J12 and J14: a task's details and next status, its device and its device history. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailsTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    private fun screen(activity: Activity) = Program.texts(activity.window.decorView)

    /** Logs in and taps the first task of the list; returns its id. */
    private fun openFirstTask(activity: Activity): String {
        Program.logIn(activity, "engineer", "secret")
        val item = Program.shownList(activity).getChildAt(0)
        // The task id is the row's text made only of "T" and digits; `getChildAt(0)` is the first
        // row laid out.
        val taskId = Program.texts(item).first { it.matches(Regex("T\\d+")) }
        item.performClick()
        Program.idle(60)
        assertEquals(R.id.taskDetailsDestination, Program.destination(activity))
        return taskId
    }

    @Test
    fun userOpensATaskAndMovesItToItsNextStatus() {
        val activity = Program.start()
        val taskId = openFirstTask(activity)
        // The record is read before the tap so that the status change can be compared with the
        // state before it.
        val before = Program.api.getTaskRecord(taskId).incidentTask!!
        assertTrue(screen(activity).contains(taskId))
        // Some shown text must contain the first entry of the task's description.
        assertTrue(screen(activity).any { before.description!!.first()!! in it })

        val button = activity.findViewById<NextStateButtonLayout>(R.id.rNextState)
        // The text for the status before the tap must be on the button; after confirming, the
        // server's status must equal `getStatusFromText` of that text, and the button must show
        // the text for the new status.
        val label = TaskStatus.getStatusTextValue(before.status)
        assertTrue(Program.texts(button).contains(label))
        button.performClick()
        Program.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)

        val after = Program.api.getTaskRecord(taskId).incidentTask!!
        assertEquals(TaskStatus.getStatusFromText(label), after.status)
        assertTrue(Program.texts(button).contains(TaskStatus.getStatusTextValue(after.status)))
    }

    @Test
    fun userOpensTheTasksDeviceInfo() {
        val activity = Program.start()
        val taskId = openFirstTask(activity)
        val task = Program.api.getTaskRecord(taskId).incidentTask!!
        // Selecting the bottom navigation item navigates, as a tap on it would.
        activity.findViewById<BottomNavigationView>(R.id.rBottomNavigation).selectedItemId = R.id.menu_device_info
        Program.idle(60)
        assertEquals(R.id.deviceDestination, Program.destination(activity))
        assertTrue(screen(activity).contains(task.atmID))
        assertTrue(screen(activity).contains(task.deviceSerialNo))
    }

    @Test
    fun userOpensTheDeviceHistoryAndOneIncident() {
        val activity = Program.start()
        openFirstTask(activity)
        activity.findViewById<View>(R.id.rShowHistory).performClick()
        Program.idle(60)
        assertEquals(R.id.historyDestination, Program.destination(activity))
        // The history screen's list is looked up by its own id; its first row's incident number is
        // the text starting with "IM".
        val incidents = Program.shownList(activity, R.id.rHistoryList)
        val item = incidents.getChildAt(0)
        val number = Program.texts(item).first { it.startsWith("IM") }
        item.performClick()
        Program.idle(60)
        assertEquals(R.id.incidentDetailDestination, Program.destination(activity))
        // The incident details must show the same number as the tapped row.
        assertTrue(screen(activity).contains(number))
    }
}
