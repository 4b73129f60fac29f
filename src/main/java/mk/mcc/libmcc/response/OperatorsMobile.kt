/*
 * Response adding a nullable Operator, read from the JSON key "Operator", to Base's fields.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

class OperatorsMobile(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {
    @SerializedName("Operator")
    var operator: Operator? = null
}
