/*
 * Drives the task close form through the UI against the stub server. Each test starts the app,
 * logs in as the engineer and opens a task's close screen from the list. It then picks codes in
 * bottom sheets, sets the close time through pickers, adds a note and a hashtag reason, and
 * confirms. Afterwards it reads the stored task back from the server by HTTP and checks that the
 * list no longer shows it. The helpers read `ShadowDialog`'s latest dialog right after the tap
 * that opens one, so their order of calls matters: a step that opens no dialog leaves the next
 * helper acting on the previous dialog.
 */
package mk.mcc.android

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.time.LocalDate
import mk.mcc.libmcc.request.IncidentTask
import mk.mcc.libmcc.request.TaskBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/**
 * J9: SKTO and EBS tasks closed with codes, times, a note and a hashtag; a missing code and the
 * server's refusal of a TMS close are shown. J10: a waiting-partner task closed.
 */
@RunWith(RobolectricTestRunner::class)
class TaskCloseTest {

    /**
     * Each test closes tasks on the shared stub server, so resetting its data here makes every
     * task open again; `resetShared` needs the server that `ensureStarted` brings up.
     */
    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    /**
     * The RecyclerView binds only rows near the screen, so each position is scrolled to and the
     * looper run before its holder is read; a row still unbound adds nothing instead of failing.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).flatMap {
        list.scrollToPosition(it)
        Program.idle(2)
        list.findViewHolderForAdapterPosition(it)?.let { h -> Program.texts(h.itemView) } ?: emptyList()
    }

    /** Taps the row of [taskId], scrolling down as a user does, then the close button. */
    private fun openClose(activity: Activity, taskId: String) {
        // `tapRow` throws an AssertionError when no row names the id, so a task missing from the
        // list fails here.
        Program.tapRow(activity, taskId)
        activity.findViewById<View>(R.id.rCloseTask).performClick()
        Program.idle(60)
        // Checking the destination here makes a navigation failure show up before any form step.
        assertEquals(R.id.taskCloseDestination, Program.destination(activity))
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun shown() = Program.texts(dialog().window!!.decorView)

    /** Taps a code field and picks [text] in the bottom sheet. */
    private fun pick(activity: Activity, field: Int, text: String) {
        activity.findViewById<View>(field).performClick()
        Program.idle()
        // Only the sheet's laid-out children are searched, so `first` throws
        // NoSuchElementException when no visible item contains the text.
        val items = dialog().findViewById<RecyclerView>(R.id.rBottomSheetItems)
        (0 until items.childCount).map { items.getChildAt(it) }.first { text in Program.texts(it) }.performClick()
        Program.idle()
    }

    /** Sets the close time to yesterday 10:30 through its time and date pickers. */
    private fun pickCloseTime(activity: Activity): String {
        // The day is taken once so that the picker and the returned string agree; the result is
        // the ISO date plus "T10:30", such as "YYYY-MM-DDT10:30", later matched by prefix against
        // `RepairTimeEnd` so that any seconds or zone after it do not matter.
        val day = LocalDate.now().minusDays(1)
        activity.findViewById<View>(R.id.rCloseTimeValue).performClick()
        (dialog() as TimePickerDialog).run { updateTime(10, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        (dialog() as DatePickerDialog).run {
            // The date picker counts months from 0 while `LocalDate` counts from 1, so March (3)
            // is set as 2.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Program.idle()
        return "${day}T10:30"
    }

    /** Writes a note, tags the first hashtag with a reason and sends the form. */
    private fun noteTagAndSend(activity: Activity, note: String) {
        activity.findViewById<EditText>(R.id.rCommentsValue).setText(note)
        activity.findViewById<View>(R.id.rShowTagViewButton).performClick()
        Program.idle()
        // The first tag's row is kept because its description field is filled after the first
        // refusal.
        val tag = activity.findViewById<RecyclerView>(R.id.rTagsRecyclerView).getChildAt(0)
        tag.findViewById<View>(R.id.item_tag_name).performClick()
        // Tagging without a reason must show `tag_reason_error`; the dialog is closed, a reason is
        // entered, and the second tap then tags.
        activity.findViewById<View>(R.id.rTagButton).performClick()
        Program.idle()
        assertTrue(shown().contains(activity.getString(R.string.tag_reason_error)))
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tag.findViewById<EditText>(R.id.rTagDescriptionText).setText("заменён диспенсер")
        activity.findViewById<View>(R.id.rTagButton).performClick()
        Program.idle()
        send(activity)
    }

    private fun send(activity: Activity) {
        // The confirm button opens a confirmation dialog; only its positive button sends, and the
        // long idle lets the request and its answer post back.
        activity.findViewById<View>(R.id.rCloseTaskConfirm).performClick()
        Program.idle()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)
    }

    /**
     * Reads the task as the server now stores it, bypassing the app, and returns its
     * `IncidentTask` object with the server's field names, such as `TechicianNote`.
     */
    private fun stored(taskId: String): JsonObject =
        JsonParser.parseString(URL("https://service.example/rs/incidentTasksMobile/$taskId").readText())
            .asJsonObject.getAsJsonObject("IncidentTask")

    private fun closedAndGone(activity: Activity, taskId: String) {
        // A successful close shows `succesful_task_close`; dismissing it returns to the task list,
        // and `rowTexts` then scans every row, not only the visible ones, for the id.
        assertTrue(shown().contains(activity.getString(R.string.succesful_task_close)))
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)
        assertEquals(R.id.taskListDestination, Program.destination(activity))
        assertFalse(rowTexts(Program.shownList(activity)).contains(taskId))
    }

    @Test
    fun engineerClosesAnSktoTask() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        openClose(activity, "T30005")
        pick(activity, R.id.rResultCodeValue, "Устранено")
        pick(activity, R.id.rFinishCodeValue, "Ремонт выполнен")
        pick(activity, R.id.rSectionCodeValue, "Диспенсер")
        pick(activity, R.id.rReasonCodeValue, "Замятие купюр")
        val end = pickCloseTime(activity)
        noteTagAndSend(activity, "Заменён диспенсер")

        val task = stored("T30005")
        assertEquals("Closed", task["Status"].asString)
        // The field names and expected values pair up by position, so the first code picked is
        // checked against `ResultCode` and the last against `ReasonCode`.
        assertEquals(listOf("FX", "F1", "10", "1"), listOf("ResultCode", "FinishCode", "SectionCode", "ReasonCode").map { task[it].asString })
        assertTrue(task["RepairTimeEnd"].asString.startsWith(end))
        assertEquals("Заменён диспенсер", task["TechicianNote"].asString)
        // The hashtag is the first tag's name followed by the reason typed in `noteTagAndSend`.
        assertEquals("#ЗаменаУзла заменён диспенсер", task["Hashtag"].asString)
        closedAndGone(activity, "T30005")
    }

    @Test
    fun engineerClosesAnEbsTaskAfterTheFormRefusesAMissingCode() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        openClose(activity, "T30010")
        pick(activity, R.id.rResultCodeValue, "Устранено")
        pick(activity, R.id.rErrorCodeValue, "Устранено на месте")
        pick(activity, R.id.rReasonCodeValue, "Замятие купюр")
        pick(activity, R.id.rLocationCodeValue, "Тракт выдачи")
        val end = pickCloseTime(activity)
        activity.findViewById<EditText>(R.id.rCommentsValue).setText("Устранено замятие")
        // Sending without a transaction code: the form must refuse, name the missing field, and
        // leave the task open on the server.
        send(activity)
        val refused = shown()
        assertTrue(refused.toString(), refused.contains(activity.getString(R.string.validation_fields_error)))
        assertTrue(refused.toString(), refused.any { activity.getString(R.string.code_transaction) in it })
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(stored("T30010")["Open"].asBoolean)

        // After the missing code is picked, the same form sends successfully without being
        // reopened.
        pick(activity, R.id.rTransactionCodeValue, "Выдача наличных")
        noteTagAndSend(activity, "Устранено замятие")
        val task = stored("T30010")
        assertEquals("Closed", task["Status"].asString)
        assertEquals(listOf("FX", "E1", "1", "02", "T1"),
            listOf("ResultCode", "ErrorEliminationCode", "ReasonCode", "LocationCode", "TransactionCode").map { task[it].asString })
        assertTrue(task["RepairTimeEnd"].asString.startsWith(end))
        assertEquals("#ЗаменаУзла заменён диспенсер", task["Hashtag"].asString)
        closedAndGone(activity, "T30010")
    }

    @Test
    fun aTmsTaskClosedMeanwhileElsewhereShowsTheServersRefusal() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        openClose(activity, "T30020")
        pick(activity, R.id.rResultCodeValue, "Устранено")
        pick(activity, R.id.rFinishCodeValueUT, "Работы выполнены")
        pick(activity, R.id.rSectionCodeValue, "Диспенсер")
        pick(activity, R.id.rReasonCodeValue, "Механический износ узла")
        activity.findViewById<EditText>(R.id.rCommentsValue).setText("Заменён узел")
        // Another client closes the task first, so the app's own close is refused by the server
        // while the form is still open.
        Program.api.closeTaskRecord("T30020", TaskBody(IncidentTask(status = "Closed")))
        send(activity)
        // The error text must start with `close_task_error` and contain the 409 status, and the
        // app must stay on the close form.
        assertTrue(shown().toString(), shown().any { it.startsWith(activity.getString(R.string.close_task_error)) && "409" in it })
        assertEquals(R.id.taskCloseDestination, Program.destination(activity))
    }

    @Test
    fun engineerClosesAWaitingPartnerTask() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        // Not in the default list: the program reaches it by its global action (login, notifications).
        val task = Program.api.getTaskRecord("T30033").incidentTask!!
        // The global action opens the details screen with the record fetched from the server, as
        // the app does from login or notifications.
        activity.findNavController(R.id.nav_host_fragment).navigate(NavHostGraphDirections.actionGlobalTaskDetailsDestination(task))
        Program.idle(60)
        activity.findViewById<View>(R.id.rCloseTask).performClick()
        Program.idle()
        // A waiting-partner task closes with a free-text reason and its own button, without codes
        // or times.
        activity.findViewById<EditText>(R.id.rClosingReason).setText("ЗИП поставлен")
        activity.findViewById<View>(R.id.rButtonClosePartnerTask).performClick()
        Program.idle(60)
        assertTrue(shown().contains(activity.getString(R.string.succesful_task_close)))
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)
        assertEquals(R.id.taskListDestination, Program.destination(activity))
        assertFalse(stored("T30033")["Open"].asBoolean)
        // The server records a partner close as "t" in `PartnerClose`.
        assertEquals("t", stored("T30033")["PartnerClose"].asString)
    }
}
