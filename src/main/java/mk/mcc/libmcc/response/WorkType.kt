/*
 * One work type; Gson fills type from the JSON key "Type".
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

data class WorkType (

        @SerializedName("Type")
        var type: String? = null
)
