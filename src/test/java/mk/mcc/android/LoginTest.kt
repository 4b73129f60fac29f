package mk.mcc.android

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import java.util.Date
import mk.mcc.android.application.MCCApplication
import mk.mcc.android.view.adapter.TaskItemAdapter
import mk.mcc.libmcc.request.IncidentTask
import mk.mcc.libmcc.request.TaskBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J1, J4, J5 and B4: log in from the start, the engineer's and partner's tasks and incidents, inactivity. */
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
        Program.showIncidents(activity)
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
    fun partnerChoosesTheTasksWaitingForAPartner() {
        val activity = Program.start()
        Program.logIn(activity, "partner", "secret")
        activity.findViewById<RadioButton>(R.id.rTaskTypeService).performClick()
        Program.idle(60)
        assertTrue("У вас 3 задачи" in Program.texts(activity.window.decorView))
        Program.tapRow(activity, "T30029")
        assertEquals(R.id.taskDetailsDestination, Program.destination(activity))
        activity.onBackPressed()
        Program.idle(60)

        // The filters of this kind: the service form's two statuses, not the engineer's.
        Program.openFilters(activity, 1)
        val chips = Program.views(activity.window.decorView).filterIsInstance<Chip>().filter { it.isShown }.map { it.text }
        assertTrue("Закрыта" in chips && "Принята" !in chips)
        activity.onBackPressed()
        Program.idle(60)

        // The other kind brings back the engineer list: the partner has no tasks of his own.
        activity.findViewById<RadioButton>(R.id.rTaskTypeEngineer).performClick()
        Program.idle(60)
        assertTrue("У вас 0 задач" in Program.texts(activity.window.decorView))
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = Program.start()
        Program.enter(activity, "engineer", "wrong")
        assertEquals(R.id.loginDestination, Program.destination(activity))
        assertTrue(Program.texts(activity.window.decorView).contains("Not Implemented"))
    }

    @Test
    fun theLastTaskPastTheFirstPageIsReached() {
        // One of the 20 closed elsewhere: 19 tasks, the first page holds 18.
        Program.api.closeTaskRecord("T30020", TaskBody(IncidentTask(status = "Closed")))
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.tapRow(activity, "T30001")
        assertEquals(R.id.taskDetailsDestination, Program.destination(activity))
    }

    @Test
    fun theListRefreshedOnItsSecondPageHoldsEachTaskOnceWhenScrolledBack() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        val list = Program.shownList(activity)
        for (position in listOf(17, 19)) {
            list.scrollToPosition(position)
            Program.idle(40)
        }
        // The same kind picked again reloads the list where it stands; scrolled back, earlier pages are prepended.
        activity.findViewById<RadioButton>(R.id.rTaskTypeEngineer).performClick()
        Program.idle(60)
        repeat(5) {
            list.scrollToPosition(0)
            Program.idle(40)
        }
        val tasks = (list.adapter as TaskItemAdapter).snapshot().map { it?.incidentTask?.taskID }
        assertEquals(tasks.toString(), 20, tasks.size)
        assertEquals(tasks.toString(), 20, tasks.filterNotNull().toSet().size)
    }

    @Test
    fun aClosedIncidentShowsItsResolutionAndAddress() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.showIncidents(activity)
        // The incidents' filter set to closed ones and applied.
        Program.openFilters(activity, 1)
        Program.views(activity.window.decorView).filterIsInstance<Chip>().first { it.text == "Закрыта" }.performClick()
        Program.applyFilter(activity)

        val row = Program.shownList(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(Program.texts(row).toString(), Program.texts(row).containsAll(listOf("IM49003", "Заменен модуль выдачи", activity.getString(R.string.incident_address))))
        row.findViewById<View>(R.id.item_address_pop_up_button).performClick()
        Program.idle()
        assertEquals(listOf("Москва", "ул. Арбат, д. 7", "Отделение банка, 1 этаж", "Пн-Пт 09:00-20:00"),
            Program.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The phone turned with the sheet open: the sheet comes back.
        Program.controller.recreate()
        Program.idle()
        assertEquals(listOf("Москва", "ул. Арбат, д. 7", "Отделение банка, 1 этаж", "Пн-Пт 09:00-20:00"),
            Program.texts(ShadowDialog.getShownDialogs().last { it is BottomSheetDialog }.window!!.decorView))
    }
}
