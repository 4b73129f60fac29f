/*
 * Mutable holder for a file's path, MIME type and bytes; each may be null.
 */
package mk.mcc.android.utils

data class FileData(
    var filePath: String?,
    var mimeType: String?,
    var fileBytes: ByteArray?
)
