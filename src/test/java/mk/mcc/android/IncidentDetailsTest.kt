/*
 * Checks an incident's details screen against a stub server that is reset before each test. It
 * opens the incident from the list and reads its fields, then expands and collapses the
 * description. It then opens the device tab, returns, and visits the comments and attachments
 * tabs, coming back with back() before each new tab.
 */
package mk.mcc.android

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J15 and J17: an incident's details, its description, its device and its bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class IncidentDetailsTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    /**
     * Clicks the view and idles, so the destination or text it changes is settled before the next
     * assertion.
     */
    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Program.idle(40)
    }

    /**
     * Goes back through the dispatcher, as the system back button would.
     */
    private fun back(activity: Activity) {
        (activity as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        Program.idle(40)
    }

    @Test
    fun engineerOpensAnIncidentItsDescriptionItsDeviceAndItsTabs() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.showIncidents(activity)
        // IM50001, which has comments, is scrolled to and tapped.
        Program.tapRow(activity, "IM50001")

        // J15: the incident's fields.
        assertEquals(R.id.incidentDetailDestination, Program.destination(activity))
        val texts = Program.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("IM50001", "CS-2001", "Петров Иван Сергеевич", "ТехСервис",
            "Постгарантия", "Профилактика", "В работе")))
        // The description is shown as one text that starts with the fault and ends with the client
        // line.
        assertTrue(texts.any { it.startsWith("Не выдает наличные") && it.endsWith("Клиент: Банк Север") })

        // The description expands and collapses.
        val comment = activity.findViewById<TextView>(R.id.rIncidentInfoComment)
        val expand = activity.findViewById<Button>(R.id.rIncidentInfoExpand)
        assertEquals(activity.getString(R.string.more_info), expand.text.toString())
        tap(activity, R.id.rIncidentInfoExpand)
        assertEquals(activity.getString(R.string.collapse), expand.text.toString())
        // Expanded, maxLines is raised to the comment's own line count, so the whole text shows.
        assertEquals(comment.lineCount, comment.maxLines)
        tap(activity, R.id.rIncidentInfoExpand)
        assertEquals(activity.getString(R.string.more_info), expand.text.toString())
        // Collapsed, the comment goes back to 3 lines.
        assertEquals(3, comment.maxLines)

        // J17: the incident's device.
        tap(activity, R.id.menu_device_info)
        assertEquals(R.id.incidentDeviceDestination, Program.destination(activity))
        val device = Program.texts(activity.window.decorView)
        assertTrue(device.toString(), device.containsAll(listOf("CashPoint 5500", "DEV-0001", "ATM10001", "SN-70001",
            "Банк Север", "Москва", "Нет", "ул. Тверская, д. 12", "Торговый центр, вход 2", "Пн-Пт 09:00-20:00")))

        // The other tabs of the details' bottom navigation.
        back(activity)
        assertEquals(R.id.incidentDetailDestination, Program.destination(activity))
        tap(activity, R.id.menu_comments)
        assertEquals(R.id.incidentChatDestination, Program.destination(activity))
        assertTrue(Program.texts(activity.window.decorView).any { it.contains("Инцидент зарегистрирован по звонку клиента") })
        back(activity)
        tap(activity, R.id.menu_attachments)
        assertEquals(R.id.incidentAttachmentsDestination, Program.destination(activity))
        // The attachments tab lists the incident's stub file by name.
        assertTrue(Program.texts(activity.window.decorView).any { it.contains("Акт осмотра.txt") })
    }
}
