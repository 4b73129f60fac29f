/*
 * Response pairing a nullable Incident with a nullable IncidentTask, read from the JSON keys
 * "Incident" and "IncidentTask".
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

class TaskRecord(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    @SerializedName("Incident")
    var incident: Incident? = null

    @SerializedName("IncidentTask")
    var incidentTask: IncidentTask? = null
}
