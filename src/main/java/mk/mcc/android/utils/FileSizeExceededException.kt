/*
 * Thrown by getFile and getFiles when one file or the combined files exceed the size limits.
 */
package mk.mcc.android.utils

class FileSizeExceededException(message: String = ""): Exception(message)
