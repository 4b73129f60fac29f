/*
 * Areas a configuration applies to, mapped from JSON strings by Gson.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

enum class ConfigArea {
    @SerializedName("IncidentTask")
    INCIDENT_TASK,

    @SerializedName("Incident")
    INCIDENT
}
