/*
 * Runs the app under Robolectric against a stub server to check the attachment screens of a task
 * and of an incident. Each test drives the UI, then checks two sides: the server's list, read with
 * names(), and the rows shown in the file list. deviceFile writes a file into the media store, and
 * pick hands its URI to the activity's pending result as a system picker would. Every confirmation
 * goes through dialog, message and confirm, which act on the latest dialog only. The steps of the
 * first test run in order, because each one starts from the files the step before it left on the
 * server.
 */
package mk.mcc.android

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ClipData
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J13 and J18: a task's attachments added, listed, opened, replaced and deleted; an incident's opened. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {

    @Before
    fun reset() {
        // The stub server is reset before every test so that uploads and deletes from an earlier
        // test do not change the lists this one expects.
        StubServer.ensureStarted()
        StubServer.resetShared()
        // Fetches the engineer's operator record through Program.api before any screen starts; the
        // direct API calls made later in these tests go through the same Program.api.
        Program.api.getOperatorRecord("engineer", "secret")
    }

    /**
     * Reads only the most recent dialog, so each helper below acts on whichever dialog opened
     * last.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Idles after pressing the positive button so that the work the button starts is finished
     * before the next assertion runs.
     */
    private fun confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(60)
    }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rFileList)

    /**
     * Searches only the rows currently attached to the list and matches one exact text; first
     * throws if no such row is laid out.
     */
    private fun row(activity: Activity, name: String): View = list(activity).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { Program.texts(it).contains(name) }
    }

    private fun tab(activity: Activity, id: Int) {
        Program.views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = id
        Program.idle(60)
    }

    /** A file kept on the device, as Android's media store holds it. */
    private fun deviceFile(name: String, mime: String, bytes: ByteArray): Uri {
        // The display name and MIME type put here are the name and type the assertions later
        // expect in the list and on the server.
        val resolver = app().contentResolver
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        })!!
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }

    private fun app(): Application = RuntimeEnvironment.getApplication()

    /** The picker Android started for the app answers with the files the user picked. */
    private fun pick(activity: Activity, vararg files: Uri) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The first file goes into the intent's data; with two or more, all of them also go into
        // clipData, the first included, as a multi-select picker returns them.
        val picked = Intent().setData(files[0])
        if (files.size > 1) picked.clipData = ClipData.newRawUri(null, files[0]).apply { files.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Answers the same request intent the app started, with RESULT_OK, so that the activity's
        // result callback handles it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked)
        Program.idle(40)
    }

    /** The file the app saved and handed to the download manager. */
    private fun opened(name: String): ByteArray {
        // Requires at least one completed download, then reads the saved copy back by name from
        // the app's "FileStorage" external directory.
        val downloads = shadowOf(app().getSystemService(DownloadManager::class.java))
        assertTrue(downloads.completedDownloadsCount > 0)
        return File(app().getExternalFilesDir("FileStorage"), name).readBytes()
    }

    /**
     * Names are URL-decoded as UTF-8, so names with spaces or Cyrillic letters compare as they
     * were picked.
     */
    private fun names(number: String) =
        Program.api.getAttachmentsList(number).content!!.map { java.net.URLDecoder.decode(it.attachment!!.name, "UTF-8") }

    @Test
    fun engineerAddsOpensReplacesAndDeletesTheFilesOfATask() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        val first = Program.shownList(activity).getChildAt(0)
        val taskId = Program.texts(first).first { it.matches(Regex("T\\d+")) }
        // The server-side list is checked under the task's parent incident number, and before
        // keeps the files already there so that expectations only append to them.
        val incident = Program.api.getTaskRecord(taskId).incidentTask!!.parentIncident!!
        first.performClick()
        Program.idle(60)
        tab(activity, R.id.menu_attachments)
        assertEquals(R.id.taskAttachmentsDestination, Program.destination(activity))
        val before = names(incident)

        // Two files picked at once, confirmed, uploaded and listed with name, type and size.
        activity.findViewById<View>(R.id.rFileUploadButton).performClick()
        // The six Cyrillic letters take 2 UTF-8 bytes each, which gives the 12 bytes shown as "12
        // b"; 3000 bytes is expected as "2 Kb", that is 3000 / 1024 = 2.93 cut to a whole number.
        pick(activity, deviceFile("notes.txt", "text/plain", "осмотр".toByteArray()),
            deviceFile("report.pdf", "application/pdf", ByteArray(3000) { 1 }))
        // The confirmation lists the picked names joined by a comma and a space, in the order they
        // were picked.
        assertTrue(message(), message().contains("notes.txt, report.pdf"))
        confirm()
        assertEquals(before + listOf("notes.txt", "report.pdf"), names(incident))
        assertTrue(Program.texts(row(activity, "notes.txt")).containsAll(listOf("text/plain", "12 b")))
        assertTrue(Program.texts(row(activity, "report.pdf")).containsAll(listOf("application/pdf", "2 Kb")))

        // Opened: its bytes come back from the server and are saved for the download manager.
        row(activity, "notes.txt").performClick()
        Program.idle()
        confirm()
        assertEquals("осмотр", String(opened("notes.txt")))

        // Replaced by another file.
        row(activity, "report.pdf").findViewById<View>(R.id.icon_update).performClick()
        // Replacing takes two confirmations: one before the picker opens, and one for the new file
        // once it is picked.
        Program.idle()
        confirm()
        pick(activity, deviceFile("report v2.pdf", "application/pdf", ByteArray(10) { 2 }))
        confirm()
        assertEquals(before + listOf("notes.txt", "report v2.pdf"), names(incident))
        assertTrue(Program.texts(list(activity)).contains("report v2.pdf"))

        // One deleted, then all.
        row(activity, "notes.txt").findViewById<View>(R.id.icon_delete).performClick()
        Program.idle()
        confirm()
        assertEquals(before + listOf("report v2.pdf"), names(incident))
        assertTrue(!Program.texts(list(activity)).contains("notes.txt"))

        // A photo taken by the camera app (camera allowed) into the app's FileProvider URI is uploaded.
        shadowOf(app().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // Registering an activity for ACTION_IMAGE_CAPTURE and granting CAMERA lets the photo
        // button reach a camera app.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.rTakePhotoButton).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The test plays the camera: it writes a 40x30 JPEG to the EXTRA_OUTPUT URI the app
        // supplied, then returns RESULT_OK with no data, leaving the photo at that URI.
        app().contentResolver.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        Program.idle(40)
        assertEquals(activity.getString(R.string.load_photo_message), message())
        confirm()
        // The photo gets a name beginning with PHOTO_, and the list shows its type as image/jpg.
        assertTrue(names(incident).last().startsWith("PHOTO_"))
        assertTrue(Program.texts(list(activity)).contains("image/jpg"))

        activity.findViewById<View>(R.id.delete_all_button).performClick()
        Program.idle()
        confirm()
        // Delete all removes every file of the incident, including those in before, so the
        // server's list ends up empty.
        assertEquals(emptyList<String>(), names(incident))
        assertTrue(!Program.texts(list(activity)).contains("report v2.pdf"))

        // A file over 10 MB and a file of a type not allowed are refused with their messages.
        activity.findViewById<View>(R.id.rFileUploadButton).performClick()
        // 11 * 1024 * 1024 = 11534336 bytes, above the 10 MB named in the refusal message.
        pick(activity, deviceFile("big.pdf", "application/pdf", ByteArray(11 * 1024 * 1024)))
        assertEquals("Размер файла big.pdf превышает 10 мб.", message())
        confirm()
        activity.findViewById<View>(R.id.rFileUploadButton).performClick()
        pick(activity, deviceFile("song.mp3", "audio/mpeg", ByteArray(10)))
        assertEquals("Формат файла song.mp3 не поддерживается", message())
        // Neither refused file is uploaded, so the list stays empty after both attempts.
        assertEquals(emptyList<String>(), names(incident))
    }

    @Test
    fun engineerOpensAFileOfAnIncident() {
        val activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.showIncidents(activity)
        Program.tapRow(activity, "IM50001")
        tab(activity, R.id.menu_attachments)
        assertEquals(R.id.incidentAttachmentsDestination, Program.destination(activity))
        assertTrue(Program.texts(row(activity, "Акт осмотра.txt")).contains("text/plain"))

        row(activity, "Акт осмотра.txt").performClick()
        Program.idle()
        // Tapping an incident's file first asks whether to download it, and the file is saved only
        // after confirming.
        assertEquals("Скачать файл?", message())
        confirm()
        assertEquals("Акт осмотра устройства ATM10001\nНеисправен модуль выдачи.\n", String(opened("Акт осмотра.txt")))
    }
}
