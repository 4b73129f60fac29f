/*
 * Exception for an unsupported MIME type; its message may be left empty.
 */
package mk.mcc.android.utils

class UnsupportedMimeTypeException(message: String = "") : Exception(message)
