/*
 * Display kinds for configuration entries; only the first three have lowercase JSON names, and the
 * rest are matched by their exact constant names.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

enum class DisplayType {
    @SerializedName("checkbox")
    CHECKBOX,

    @SerializedName("radiobutton")
    RADIOBUTTON,

    @SerializedName("list")
    LIST,

    CONTROLS,

    DEVICE,
    REGION,
    PERIOD,
    SORT,
    PARTNER,
    SERVICE_TYPE,
    WORK_TYPE,
    ATM,

    NONE
}
