@file:JvmName("ContentKt")

package mk.mcc.libmcc.response

/**
 * An extension function to map the Content list to a list
 * containing all the Incidents.
 */
fun List<Content>.extractIncidents(): List<Incident?> {
    // The result keeps the size and order of the list, with null where the content holds no
    // incident.
    return this.map { content -> content.incident }
}

/**
 * An extension function to map the Content list to a list
 * containing all the IncidentTasks.
 */
fun List<Content>.extractIncidentTasks(): List<IncidentTask?> {
    // The result keeps the size and order of the list, with null where the content holds no task.
    return this.map { content -> content.incidentTask }
}
