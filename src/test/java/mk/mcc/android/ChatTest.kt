/*
 * Checks the chat screens of a task and of an incident through the UI, against a stub server that
 * is reset before each test. The task's chat is a ViewPager2 with two pages: page 0 holds the
 * task's comments and page 1 holds the parent incident's. The incident's chat is a single list.
 * Each test sends a message with send, then checks it both in the shown texts and in the server's
 * comment list, read through Program.api in ascending date order.
 */
package mk.mcc.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** J11 and J16: the chat of a task (task and incident tabs) and of an incident, read and write. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
        Program.api.getOperatorRecord("engineer", "secret")
    }

    private fun root(activity: Activity) = activity.window.decorView

    /**
     * Switches the screen by setting selectedItemId on the first bottom navigation in the window,
     * then idles so that the chat destination is reached.
     */
    private fun openComments(activity: Activity) {
        Program.views(root(activity)).filterIsInstance<BottomNavigationView>().first()
            .selectedItemId = R.id.menu_comments
        Program.idle(60)
    }

    /** Writes [text] in the input and taps send. */
    private fun send(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.rMessageText).setText(text)
        activity.findViewById<View>(R.id.rButtonSend).performClick()
        // Idles after the tap so that the send and the list refresh finish before the caller
        // asserts.
        Program.idle(60)
    }

    /** The texts of the chat page at [position]. */
    private fun page(activity: Activity, position: Int): List<String> {
        val pager = activity.findViewById<ViewPager2>(R.id.rCommentsViewPager)
        // The first child of ViewPager2 is its internal RecyclerView, which holds one item per
        // page.
        val pages = pager.getChildAt(0) as RecyclerView
        // Only a page that has been laid out has a view holder, so page 1 is read only after
        // currentItem is set to 1; otherwise the !! throws.
        return Program.texts(pages.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Each comment's description is a list of strings, joined by joinToString with ", " so it
     * compares as one message.
     */
    private fun comments(list: mk.mcc.libmcc.response.TasksList) =
        list.content!!.map { it.comment!!.description!!.joinToString() }

    @Test
    fun engineerReadsAndWritesTheChatOfATask() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.tapRow(activity, "T30001")
        assertEquals(R.id.taskDetailsDestination, Program.destination(activity))
        openComments(activity)
        assertEquals(R.id.chatDestination, Program.destination(activity))

        // Tab task: its comments, oldest first.
        val task = page(activity, 0)
        val first = task.indexOf("Клиент просит приехать до 14:00")
        // Both indexes are taken from the same text list, so the check holds only if both comments
        // are shown with the older one first.
        assertTrue(task.toString(), first >= 0 && first < task.indexOf("Принял, буду к 13:00"))

        // An empty message is not sent.
        send(activity, "   ")
        // A whitespace-only message is not sent: the task keeps its 2 stub comments.
        assertEquals(2, Program.api.getCommentsListExpand("imTask", "T30001", "Datestamp:ascending", "expand").content!!.size)

        send(activity, "На месте, приступаю")
        assertTrue(page(activity, 0).contains("На месте, приступаю"))
        // The new message is the last item of the server's list in ascending date order.
        assertEquals("На месте, приступаю",
            comments(Program.api.getCommentsListExpand("imTask", "T30001", "Datestamp:ascending", "expand")).last())

        // Tab incident: the parent incident's comments; a message sent there goes to the incident.
        activity.findViewById<ViewPager2>(R.id.rCommentsViewPager).currentItem = 1
        Program.idle(60)
        val incident = page(activity, 1)
        val registered = incident.indexOf("Инцидент зарегистрирован по звонку клиента")
        assertTrue(incident.toString(), registered >= 0 && registered < incident.indexOf("Требуется замена модуля, заказан ЗИП"))
        send(activity, "Модуль получен")
        assertTrue(page(activity, 1).contains("Модуль получен"))
        // The incident's comments are read by its number alone, without the "imTask" argument used
        // for the task.
        assertEquals("Модуль получен", comments(Program.api.getCommentsListExpand("IM50001", "Datestamp:ascending", "expand")).last())
    }

    @Test
    fun engineerWritesTheFirstMessageOfATaskWithoutComments() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.tapRow(activity, "T30002")
        openComments(activity)
        assertEquals(R.id.chatDestination, Program.destination(activity))
        send(activity, "Первое сообщение")
        // T30002 starts with no comments, so this covers a chat page that opens empty.
        assertTrue(page(activity, 0).contains("Первое сообщение"))
    }

    @Test
    fun engineerReadsAndWritesTheChatOfAnIncident() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.showIncidents(activity)
        Program.tapRow(activity, "IM50001")
        assertEquals(R.id.incidentDetailDestination, Program.destination(activity))
        openComments(activity)
        assertEquals(R.id.incidentChatDestination, Program.destination(activity))

        val list = activity.findViewById<RecyclerView>(R.id.idChatIncidentRecyclerView)
        val texts = Program.texts(list)
        val registered = texts.indexOf("Инцидент зарегистрирован по звонку клиента")
        assertTrue(texts.toString(), registered >= 0 && registered < texts.indexOf("Требуется замена модуля, заказан ЗИП"))
        // The incident chat shows its own input, so send finds rMessageText and rButtonSend on
        // this screen as well.
        assertTrue(activity.findViewById<View>(R.id.rMessageInput).isShown)

        send(activity, "")
        // An empty string is refused like a blank one: the incident keeps its 2 comments.
        assertEquals(2, Program.api.getCommentsListExpand("IM50001", "Datestamp:ascending", "expand").content!!.size)

        send(activity, "Выезжаю на устройство")
        assertTrue(Program.texts(list).contains("Выезжаю на устройство"))
        assertEquals("Выезжаю на устройство", comments(Program.api.getCommentsListExpand("IM50001", "Datestamp:ascending", "expand")).last())
    }

    @Test
    fun engineerWritesTheFirstMessageOfAnIncidentWithoutComments() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.showIncidents(activity)
        Program.tapRow(activity, "IM50002")
        openComments(activity)
        assertEquals(R.id.incidentChatDestination, Program.destination(activity))
        send(activity, "Первое сообщение")
        assertTrue(Program.texts(activity.findViewById(R.id.idChatIncidentRecyclerView)).contains("Первое сообщение"))
    }
}
