/*
 * Exception carrying a numeric code alongside its message, both exposed as properties.
 */
package mk.mcc.libmcc

class APIException(val code: Int, override val message: String): Exception(message)
