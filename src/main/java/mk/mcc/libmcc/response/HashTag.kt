/*
 * Immutable hashtag entry read from JSON, where only description is nullable and name and value
 * are declared non-null.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

data class HashTag(
        @SerializedName("Description")
        val description: String?,

        @SerializedName("Name")
        val name: String,

        @SerializedName("Value")
        val value: String
)
