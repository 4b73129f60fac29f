/*
 * Kinds of setting a configuration entry has, read from JSON names such as "Closure".
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

enum class ConfigSettings {
    @SerializedName("Closure")
    CLOSURE,

    @SerializedName("Display")
    DISPLAY,

    @SerializedName("Filter")
    FILTER,

    @SerializedName("Update")
    UPDATE
}
