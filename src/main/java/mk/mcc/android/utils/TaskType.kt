/*
 * Kinds of work item, each mapped by TaskTypeKt to an area and an entity name.
 */
package mk.mcc.android.utils

enum class TaskType {
    TASK_ENGINEER, TASK_SERVICE, INCIDENT
}
