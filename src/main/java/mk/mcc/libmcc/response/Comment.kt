/*
 * Gson-mapped comment record in which every field is nullable with a null default, so missing JSON
 * keys stay null and Kotlin also gets a no-argument constructor.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

/**
 * Description arrives as a list of strings rather than a single string.
 */
class Comment(
        @SerializedName("Color")
        var color: String? = null,

        @SerializedName("CreateTask")
        var createTask: Boolean? = null,

        @SerializedName("ContactName")
        var contactName: String? = null,

        @SerializedName("Datestamp")
        var datestamp: String? = null,

        @SerializedName("Description")
        var description: List<String>? = null,

        @SerializedName("Event")
        var event: String? = null,

        @SerializedName("Group")
        var group: String? = null,

        @SerializedName("IncidentNumber")
        var incidentNumber: String? = null,

        @SerializedName("TaskID")
        var taskID: String? = null,

        @SerializedName("Thenumber")
        var thenumber: String? = null,

        @SerializedName("Type")
        var type: String? = null
)
