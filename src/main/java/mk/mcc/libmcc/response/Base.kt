/*
 * Common response envelope holding messages and a return code; the empty constructor leaves the
 * defaults, and subclasses use the other one to preset both fields.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

open class Base {
    @SerializedName("Messages")
    var messages: List<Any> = emptyList()

    @SerializedName("ReturnCode")
    var returnCode: Int? = null

    constructor()

    constructor(nMessages: List<Any>, nReturnCode: Int) : this() {
        this.messages = nMessages
        this.returnCode = nReturnCode
    }
}
