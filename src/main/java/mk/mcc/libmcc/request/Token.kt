/*
 * Holds login and device token data mapped to fixed JSON keys through SerializedName.
 */
package mk.mcc.libmcc.request

import com.google.gson.annotations.SerializedName

/**
 * The suppression keeps these read-only properties public without a lint warning; Platform and
 * Type default to android and device.
 */
@Suppress("MemberVisibilityCanBePrivate")
class Token(
		@SerializedName("Login") val login: String,
		@SerializedName("ContactName") val contactName: String,
		@SerializedName("Platform") val platform: String = "android",
		@SerializedName("PreviousLogin") val previousLogin: String,
		@SerializedName("Type") val type: String = "device",
		@SerializedName("Token") val token: String,
		@SerializedName("Version") val version: String
) : Base()
