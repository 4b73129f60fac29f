/*
 * Token reply with messages, a return code and a Token, read from the JSON keys "Messages",
 * "ReturnCode" and "Token".
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

import mk.mcc.libmcc.request.Token

data class TokenResponse(
    @SerializedName("Messages")
    val messages: List<String>,
    @SerializedName("ReturnCode")
    val returnCode: Int,
    @SerializedName("Token")
    val token: Token
)
