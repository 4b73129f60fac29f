/*
 * Nullable comment fields whose @SerializedName annotations give Gson capitalized JSON keys. It
 * lacks toJSON itself and can be serialized through CommentBody.
 */
package mk.mcc.libmcc.request

import com.google.gson.annotations.SerializedName

class Comment(
        @SerializedName("CreateTask")
        var createTask: String? = null,

        @SerializedName("Description")
        var description: String? = null,

        @SerializedName("IncidentNumber")
        var incidentNumber: String? = null,

        @SerializedName("TaskID")
        var taskID: String? = null,

        @SerializedName("Type")
        var type: String? = null
)
