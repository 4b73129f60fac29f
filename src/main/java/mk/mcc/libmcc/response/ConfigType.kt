/*
 * Configuration types mapped by Gson from lowercase JSON names; an unrecognized name leaves the
 * field null.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

enum class ConfigType {
    @SerializedName("display")
    DISPLAY,

    @SerializedName("permission")
    PERMISSION,

    @SerializedName("ebs")
    EBS,

    @SerializedName("skto")
    SKTO,

    @SerializedName("ut")
    UT,

    @SerializedName("tms")
    TMS
}
