package mk.mcc.android.databinding

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mk.mcc.android.Program
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil finds, through both mappers, the binding class of each of the 52 layouts. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val layouts = ("address_bottom_sheet bottom_navigation bottom_sheet card_dates_info " +
        "card_incident_info card_main_info fragment_attachments fragment_chat fragment_device_info " +
        "fragment_filter_list fragment_history fragment_history_item fragment_incident_attachments " +
        "fragment_incident_chat fragment_incident_details fragment_incident_device_info " +
        "fragment_incident_list fragment_incident_task_list fragment_list fragment_login " +
        "fragment_notification fragment_settings fragment_task_close fragment_task_details " +
        "info_task_close info_task_expandable info_task_main item_incident item_tag " +
        "item_task_progress menu_icon_notification_layout message_date message_engineer " +
        "message_engineer_wait message_system message_system_wait message_update " +
        "notification_item_date notification_item_firebase open_incident_button toolbar view_chat " +
        "view_code_selection view_date_selection view_emty_list view_filter_create view_filter_list " +
        "view_notes view_notifications view_switch view_tag_list").split(" ")

    private fun bindingName(layout: String) =
        layout.split("_").joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"

    @Test
    fun everyLayoutInflatesIntoItsBindingClass() {
        // The activity is the host of the fragment layouts; activity_main is bound by MainActivity.
        val activity = Program.start()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals("ActivityMainBindingImpl", DataBindingUtil.findBinding<ViewDataBinding>(content)!!.javaClass.simpleName)
        for (layout in layouts) {
            val id = activity.resources.getIdentifier(layout, "layout", activity.packageName)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, null, false)
            assertEquals(layout, bindingName(layout), binding.javaClass.simpleName)
        }
        assertEquals(51, layouts.size)
    }
}
