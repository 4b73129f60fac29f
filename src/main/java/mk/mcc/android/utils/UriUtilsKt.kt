/*
 * Finds the byte size behind a Uri, first from an asset file descriptor, then from the provider's
 * size column, else -1.
 */
package mk.mcc.android.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

import java.io.FileNotFoundException

fun Uri.length(contentResolver: ContentResolver): Long {
    val descriptor = try {
        contentResolver.openAssetFileDescriptor(this, "r")
    } catch (e: FileNotFoundException) {
        null
    }
    descriptor?.use {
        val fileSize = it.length
        // A descriptor reports -1 for unknown length, so that case falls through to the query.
        if(fileSize != -1L) return fileSize
    }
    if(scheme == ContentResolver.SCHEME_CONTENT) {
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
            if(sizeIdx == -1) return -1L
            cursor.moveToFirst()
            // On an empty cursor moveToFirst fails and getLong throws, which the catch turns into
            // -1.
            return try { cursor.getLong(sizeIdx) } catch (e: Throwable) { -1L }
        }
    }
    return -1L
}
