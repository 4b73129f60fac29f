package mk.mcc.android.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mk.mcc.android.repository.room.ParameterEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    /**
     * A version 2 store opens at version 5 (the schema Room expects), keeping its parameters;
     * parameters are then stored, replaced and deleted by name. One test: the database is a
     * process-wide singleton.
     */
    @Test
    fun version2StoreIsMigratedAndParametersWork() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("MCC.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE parameter (name TEXT, value TEXT)")
            it.execSQL("CREATE TABLE tasks (id TEXT)")
            it.execSQL("INSERT INTO parameter VALUES ('lastLogin', 'engineer')")
            it.version = 2
        }
        val db = AppDatabase.getAppDatabase(context)
        val dao = db.parameterDao()
        assertEquals("engineer", dao.getByName("lastLogin").value)
        assertEquals(0, db.filtersDao().getAll().size)
        db.openHelper.writableDatabase.execSQL("INSERT INTO notifications (notificationData) VALUES ('{}')")
        db.openHelper.readableDatabase.query("SELECT viewed FROM notifications").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }

        dao.insertAll(ParameterEntity("token", "first"))
        dao.update(ParameterEntity("token", "second"))
        assertEquals("second", dao.getByName("token").value)
        dao.deleteByName("token")
        assertNull(dao.getAll().firstOrNull { it.name == "token" })
    }
}
