/*
 * Holds an operator profile read from JSON, with each property bound to the key named in its
 * @SerializedName.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

/**
 * Only company2 is nullable with a default, so every other argument must be passed when
 * constructing directly.
 */
class Operator(
        @SerializedName("CapabilityWords")
        var capabilityWords: List<String>,
        @SerializedName("Company")
        var company: String,
        @SerializedName("Company_2")
        var company2: String? = null,
        @SerializedName("ContactName")
        var contactName: String,
        @SerializedName("Language")
        var language: String,
        @SerializedName("Login")
        var login: String
)
