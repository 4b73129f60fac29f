/*
 * Exception with an optional message; getFile catches it and shows an error dialog.
 */
package mk.mcc.android.utils

class FileIsEmptyException(message: String = ""): Exception(message)
