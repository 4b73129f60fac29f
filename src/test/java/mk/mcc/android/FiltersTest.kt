/*
 * Checks the filter screens of the task list against a stub server that is reset before each test.
 * The create tab sets the statuses and regions, and applying the filter shows the matching tasks;
 * the snackbar that follows saves the filter under a name. The activity is then destroyed and
 * started again, which shows that the saved filter outlives it. The tall qualifier gives a high
 * screen, so more of the chips and rows are laid out.
 */
package mk.mcc.android

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import mk.mcc.libmcc.response.TaskStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/** J6: a filter of the task list made, applied, saved, found again after a restart and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FiltersTest {

    @Before
    fun reset() {
        StubServer.ensureStarted()
        StubServer.resetShared()
    }

    private fun views(activity: Activity) = Program.views(activity.window.decorView)
    /**
     * The region picker opens as a dialog, so the latest dialog's decor view is searched to find
     * its rows and chips.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * For each attached row of the visible task list, keeps the first text of the form T plus
     * digits.
     */
    private fun shownTasks(activity: Activity): List<String> =
        views(activity).filterIsInstance<RecyclerView>().first { it.id == R.id.rTaskListRecyclerView && it.isShown }
            .let { list -> (0 until list.childCount).map { Program.texts(list.getChildAt(it)).first { t -> t.matches(Regex("T\\d+")) } } }

    @Test
    fun userMakesAppliesSavesAndDeletesAFilter() {
        var activity = Program.start()
        Program.logIn(activity, "engineer", "secret")
        Program.openFilters(activity, 1)

        // One status (its chip alone checked) and regions from the bottom sheet: at most 3, a 4th is refused.
        val statuses = listOf("Новая", "Назначена", "Принята", "Выехал", "В работе", "Закрыта")
        // Clicks only the chips whose state differs from the target, so "Принята" ends up as the
        // only checked status whatever the defaults were.
        views(activity).filterIsInstance<Chip>().filter { it.text in statuses && it.isChecked != (it.text == "Принята") }
            .forEach { it.performClick() }
        views(activity).first { it.id == R.id.select_region && it.isShown }.performClick()
        Program.idle(40)
        assertTrue(Program.texts(sheet()).contains("Можно выбрать не более 3 регионов"))
        // A region picked and then unpicked by its chip in the sheet.
        Program.views(sheet()).first { it.id == R.id.list_item && (it as TextView).text == "Санкт-Петербург" }.let { (it.parent as View).performClick() }
        Program.idle()
        Program.views(sheet()).filterIsInstance<Chip>().first { it.text == "Санкт-Петербург" }.performClick()
        Program.idle()
        // Tapping a region's chip in the sheet removes it from the picked regions.
        assertFalse(Program.views(sheet()).filterIsInstance<Chip>().any { it.text == "Санкт-Петербург" })
        // The fourth region is refused by the limit of 3, so only the first three stay picked, as
        // the checks at the region assertions and at the chip list expect.
        for (region in listOf("Москва", "Московская область", "Республика Татарстан", "Санкт-Петербург")) {
            Program.views(sheet()).first { it.id == R.id.list_item && (it as TextView).text == region }.let { (it.parent as View).performClick() }
            Program.idle()
        }
        ShadowDialog.getLatestDialog().dismiss()
        Program.idle()
        Program.applyFilter(activity)

        assertEquals(R.id.taskListDestination, Program.destination(activity))
        val tasks = shownTasks(activity)
        // Three accepted tasks in those regions, listed with their numbers descending.
        assertEquals(listOf("T30013", "T30008", "T30003"), tasks)
        tasks.map { Program.api.getTaskRecord(it).incidentTask!! }.forEach {
            assertEquals(TaskStatus.AC, it.status)
            assertTrue(it.deviceRegion in listOf("Москва", "Московская область", "Республика Татарстан"))
        }

        // Saved under a name.
        val snack = views(activity).first { it is Snackbar.SnackbarLayout }
        assertTrue(Program.texts(snack).contains("Сохранить фильтр?"))
        snack.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        Program.idle()
        val input = (ShadowDialog.getLatestDialog() as AlertDialog)
        input.findViewById<EditText>(R.id.alert_input_value)!!.setText("Принятые")
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(40)

        // After a restart the saved filter is applied, listed and switched on.
        Program.controller.pause().stop().destroy()
        activity = Program.start()
        assertEquals(R.id.taskListDestination, Program.destination(activity))
        assertEquals(tasks, shownTasks(activity))
        Program.openFilters(activity, 0)
        val saved = views(activity).filterIsInstance<RecyclerView>().first { it.id == R.id.rFiltersListRecycler }
        // Exactly one saved filter is listed, the one just saved.
        assertEquals(1, saved.childCount)
        assertTrue(Program.texts(saved).contains("Принятые"))
        saved.getChildAt(0).performClick()
        Program.idle()
        assertTrue(saved.getChildAt(0).findViewById<CompoundButton>(R.id.item_filter_switch).isChecked)

        // Edited: the create tab comes back filled with the saved choice; back returns to the list tab.
        saved.getChildAt(0).findViewById<View>(R.id.icon_filter_edit).performClick()
        Program.idle(40)
        val pager = activity.findViewById<ViewPager2>(R.id.rFiltersViewPager)
        assertEquals(1, pager.currentItem)
        // The edit tab restores the checked chips in this order; "Сервисная" is checked without
        // the test ever tapping it, and the descending chip is left out of the comparison.
        assertEquals(listOf("Сервисная", "Принята", "Москва", "Московская область", "Республика Татарстан"), views(activity).filterIsInstance<Chip>()
            .filter { it.isChecked && it.isShown && it.id != R.id.filter_descending_chip }.map { it.text.toString() })
        // Back from the edit tab returns to the list tab and stays on the filters destination.
        activity.onBackPressed()
        Program.idle(40)
        assertEquals(0, pager.currentItem)
        assertEquals(R.id.filtersDestination, Program.destination(activity))
        // Deleted.
        saved.getChildAt(0).findViewById<View>(R.id.icon_filter_delete).performClick()
        Program.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle(40)
        // Once deletion is confirmed, the adapter holds no filters.
        assertEquals(0, saved.adapter!!.itemCount)
        activity.onBackPressed()
        Program.idle(60)
        // With the filter gone, going back shows the unfiltered count of 20 tasks.
        assertTrue(Program.texts(activity.window.decorView).contains("У вас 20 задач"))
    }
}
