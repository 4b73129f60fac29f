/*
 * Holds a file's raw bytes together with its file name.
 */
package mk.mcc.libmcc.response

class FileRecord(
        var byteArray: ByteArray,

        var fileName: String
)
