/*
 * Maps each TaskType to its ConfigArea and to a lowercase entity name; engineer and service tasks
 * share the INCIDENT_TASK area.
 */
package mk.mcc.android.utils

import mk.mcc.libmcc.response.ConfigArea

fun TaskType.asConfigArea() = when (this) {
    TaskType.TASK_ENGINEER -> ConfigArea.INCIDENT_TASK
    TaskType.TASK_SERVICE -> ConfigArea.INCIDENT_TASK
    TaskType.INCIDENT -> ConfigArea.INCIDENT
}

fun TaskType.asDbEntity() = when (this) {
    TaskType.TASK_ENGINEER -> "task_engineer"
    TaskType.TASK_SERVICE -> "task_service"
    TaskType.INCIDENT -> "incident"
}
