/*
 * Two constants for incident task types: SERVICE and ENGINEER.
 */
package mk.mcc.android.utils

enum class IncidentTaskType {
    SERVICE,
    ENGINEER
}
