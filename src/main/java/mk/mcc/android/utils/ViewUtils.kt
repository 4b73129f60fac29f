/*
 * Pure lookups that turn task fields into display values: a one-letter category label, drawable
 * and color resources for a status, a string resource for a filter or sort key, and the canonical
 * spelling of a sort key.
 */
package mk.mcc.android.utils

import java.util.Locale

import mk.mcc.android.R
import mk.mcc.libmcc.response.TaskStatus

class ViewUtils {
    companion object {

        fun getCategoryLabel(category: String?): String {
            // Known categories map to fixed Cyrillic letters; any other category shows its first
            // character, an empty one gives an empty label, and null gives "E".
            return when (category) {
                "Service" -> "С"
                "Waiting client" -> "К"
                "Waiting engineer" -> "И"
                "Waiting partner" -> "П"
                else -> category?.take(1) ?: "E"
            }
        }

        fun getTaskStatusDrawable(status: String?): Int {
            // The status is compared against TaskStatus values in order; WP, null or any unmatched
            // status all get the WP icon.
            return if (status == TaskStatus.OPEN.value || status == TaskStatus.OP.value)
                R.drawable.ic_status_op
            else if (status == TaskStatus.CLOSED.value || status == TaskStatus.CANCELLED.value)
                R.drawable.ic_status_closed
            else if (status == TaskStatus.AS.value)
                R.drawable.ic_status_as
            else if (status == TaskStatus.AC.value)
                R.drawable.ic_status_ac
            else if (status == TaskStatus.DS.value)
                R.drawable.ic_status_ds
            else if (status == TaskStatus.WP.value)
                R.drawable.ic_status_wp
            else R.drawable.ic_status_wp
        }

        fun getTaskStatusColor(status: String?): Int {
            // Colors group statuses differently from icons: AS shares the open color, and unknown
            // or null statuses share the closed color.
            return if (status == TaskStatus.OPEN.value || status == TaskStatus.OP.value || status == TaskStatus.AS.value)
                R.color.color_status_op
            else if (status == TaskStatus.CLOSED.value || status == TaskStatus.CANCELLED.value)
                R.color.color_status_closed
            else if (status == TaskStatus.AC.value || status == TaskStatus.DS.value || status == TaskStatus.WP.value)
                R.color.color_status_ac
            else R.color.color_status_closed
        }

        fun getFilterSortString(type: String?): Int? {
            // Matching ignores case; resolvedtime and closetime share one label, and an unknown or
            // null key returns null instead of a resource id.
            return when (type?.lowercase(Locale.getDefault())) {
                "caseid" -> R.string.filter_caseID
                "number" -> R.string.filter_number
                "status" -> R.string.filter_status
                "taskid" -> R.string.filter_taskID
                "opentime" -> R.string.filter_opentime
                "resolvedtime", "closetime" -> R.string.filter_closetime
                "pft" -> R.string.filter_pft
                "category" -> R.string.task_category
                else -> null
            }
        }

        fun getSortType(type: String): String {
            // Lowercasing first lets a key such as "OPENTIME" come back as "OpenTime"; keys with
            // no case here, including "number", are returned unchanged.
            return when (type.lowercase(Locale.getDefault())) {
                "caseid" -> "CaseID"
                "status" -> "Status"
                "taskid" -> "TaskID"
                "opentime" -> "OpenTime"
                "closetime" -> "CloseTime"
                "pft" -> "PFT"
                "category" -> "Category"
                "resolvedtime" -> "ResolvedTime"
                else -> type
            }
        }
    }


}
