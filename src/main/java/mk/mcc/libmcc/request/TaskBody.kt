package mk.mcc.libmcc.request

import com.google.gson.annotations.SerializedName
import mk.mcc.libmcc.response.TaskStatus

/**
 * Puts the IncidentTask under the JSON key "IncidentTask", the body of a task update or close;
 * toJSON comes from Base.
 */
class TaskBody(
        @SerializedName("IncidentTask")
        var incidentTask: IncidentTask? = null
) : Base() {

    companion object {
        /**
         * The request of a move to the given status, with the date of that step: accepted (AC),
         * departure (DS) or repair begin (WP).
         */
        fun getIncidentTask(status: TaskStatus, date: String): IncidentTask {
            val task = IncidentTask(status = status.value)
            when (status) {
                TaskStatus.AC -> task.engineerAcceptedTime = date
                TaskStatus.DS -> task.engineerMoveOutTime = date
                TaskStatus.WP -> task.repairTimeBegin = date
                else -> {}
            }
            return task
        }
    }
}
