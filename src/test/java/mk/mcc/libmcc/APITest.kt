package mk.mcc.libmcc

import android.app.Application
import mk.mcc.libmcc.request.ConfigRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** API, built as di/AppModule builds it, against the stubs/ server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class APITest {

    private val api = API("https://service.example/rs", "2.5.2 (114-6396)", "device", "device", false, "service.example")

    @Before
    fun startServer() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    @Test
    fun logsInAndReadsTheEngineersTasksPageByPage() {
        val operator = api.getOperatorRecord("engineer", "secret")
        assertEquals(0, operator.returnCode)
        val contact = operator.operator!!.contactName

        val first = api.getTasksListPagination(ConfigRequest().initEngineerDefault(), contact, "6", "1")
        assertEquals(0, first.returnCode)
        assertEquals(6, first.content!!.size)
        assertEquals(1, first.start)
        assertTrue(first.totalcount!! > 6)
        val ids = first.content!!.map { it.incidentTask!!.taskID!! }
        assertEquals(ids.sortedDescending(), ids)
        assertTrue(first.content!!.all { it.incidentTask!!.assigneeContact == contact })

        val second = api.getTasksListPagination(ConfigRequest().initEngineerDefault(), contact, "6", "7")
        assertEquals(7, second.start)
        assertTrue(second.content!!.none { it.incidentTask!!.taskID in ids })
    }

    @Test
    fun wrongPasswordIsRefused() {
        val operator = api.getOperatorRecord("engineer", "wrong")
        assertEquals(501, operator.returnCode)
        assertEquals(listOf("Not Implemented"), operator.messages)
    }
}
