/*
 * Gives subclasses toJSON, which serializes the runtime object's fields with a fresh Gson
 * instance.
 */
package mk.mcc.libmcc.request

import com.google.gson.Gson

open class Base {
    fun toJSON(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
