/*
 * Exception for an unsupported position; a message must always be given.
 */
package mk.mcc.android.utils

class UnsupportedPositionException(message: String) : Exception(message)
