/*
 * Gson-mapped configuration entry that pairs each allowed value with an optional display label;
 * getValues pairs valueList with displayList by index, and both getName and checkValue look values
 * up through it.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName
import kotlin.collections.isNullOrEmpty

class Config(
        @SerializedName("Area")
        val area: ConfigArea? = null,

        @SerializedName("DisplayType")
        val displayType: DisplayType? = null,

        @SerializedName("ID")
        val id: String? = null,

        @SerializedName("Setting")
        val setting: ConfigSettings? = null,

        @SerializedName("Type")
        val type: ConfigType? = null,

        @SerializedName("DisplayList")
        val displayList: List<String>? = null,

        @SerializedName("ValueList")
        val valueList: List<String>? = null
) {

    fun getValues(): List<Pair<String, String?>>? {
        if (valueList.isNullOrEmpty()) return null

        // Labels are matched by position: values [A, B] with labels [x, y] give (A, x) and (B, y),
        // while a null or empty displayList gives null labels.
        return valueList.mapIndexed { i, s ->
            s to if (displayList.isNullOrEmpty()) null else displayList[i]
        }
    }

    fun getName(value: String): String? {
        val pair = getValues()
                ?.firstOrNull { it.first == value }

        // Falls back to the raw value when its label is null, and returns null when the value is
        // not listed.
        return pair?.second ?: pair?.first
    }

    fun checkValue(value: String?): Boolean {
        val pairs = getValues()?.map { it.first } ?: return false

        return pairs.isNotEmpty() && !value.isNullOrEmpty() && pairs.contains(value)
    }
}
