package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

/**
 * Each field is filled only when its key is present. IncidentTaskType has no SerializedName, so
 * Gson matches the key "incidentTaskType" and otherwise keeps 0.
 */
class Content(
        var incidentTaskType: Int? = 0,

        /**
         * The IncidentTask object, for a given Task.
         */
        @SerializedName("IncidentTask")
        var incidentTask: IncidentTask? = null,

        /**
         * The Incident object, when parsing Incidents.
         */
        @SerializedName("Incident")
        var incident: Incident? = null,

        /* Comment -> The actual comment object, where included */
        @SerializedName("Comment")
        var comment: Comment? = null,

        /* Attachment -> Attachment object */
        @SerializedName("attachment")
        var attachment: Attachment? = null,

        @SerializedName("Config")
        var config: Config? = null,

        @SerializedName("Region")
        var region: Region? = null,

        @SerializedName("WorkType")
        var workType: WorkType? = null,

        @SerializedName("ServiceType")
        var serviceType: ServiceType? = null,

        @SerializedName("Hashtag")
        var hashTag: HashTag? = null

)
