/*
 * Loads user-picked or camera-captured files through the ContentResolver into FileData, and saves
 * received FileRecords into app-specific external storage. getFile checks the MIME type against a
 * resource whitelist and checks the size before it reads any bytes. Camera photos and picked JPEGs
 * then go through readContentOfFile, compress, getResizedBitmap, preparePhoto and rotateImage, so
 * they come back downscaled, rotated upright and re-encoded. The companion's filePath, mimeType
 * and fileBytes fields carry each call's results between getFile and readContentOfFile, and
 * @Synchronized on getFile keeps two calls from mixing them. Saving writes the bytes into a
 * checked path, registers the file with DownloadManager and shows a toast.
 */
package mk.mcc.android.utils

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.math.min

import mk.mcc.android.R
import mk.mcc.libmcc.response.FileRecord

/**
 * Compared with a length integer-divided by 1024, so the cap is 10240; a length of 10,486,784
 * gives 10241 and is rejected.
 */
private const val MAX_FILE_SIZE = 10 * 1024
/**
 * Compared in getFiles with the sum of each accepted file's length divided by 1024.
 */
private const val MAX_ATTACHMENTS_SIZE = 50 * 1024

class FileUtils {
    companion object {

        /**
         * These fields keep their values between calls: getFile writes all three, and
         * readContentOfFile reads mimeType and writes fileBytes.
         */
        private var filePath: String? = null
        private var fileBytes: ByteArray? = null
        private var mimeType: String? = null

        /**
         * Stores the result in fileBytes instead of returning it, and closes the stream in both
         * branches through use.
         */
        private fun readContentOfFile(stream: BufferedInputStream, requestCode: Int) {
            // Camera photos (1000) and JPEG images among picked documents (1002) are downscaled
            if (requestCode == 1000 || (requestCode == 1002 && mimeType == "image/jpeg")) {
                val content: ByteArray = stream.use { it.readBytes() }
                // The bytes go to a temp file because decoding and the EXIF read both work from a
                // path; the finally block deletes it even if compress throws.
                val tempFile: File = File.createTempFile("photo", "jpeg")
                try {
                    tempFile.writeBytes(content)
                    fileBytes = compress(tempFile).toByteArray()
                } finally {
                    tempFile.delete()
                }
            } else {
                fileBytes = stream.use { it.readBytes() }
            }
        }

        private fun createFile(
            fileData: ByteArray, filename: String, mimeType: String, context: Context,
        ){
            val folder: File? = context.getExternalFilesDir("FileStorage")
            folder?.mkdirs()
            // The target is resolved and checked before anything is written, so a name like "../x"
            // fails without touching the disk.
            val file = resolveInsideFolder(folder, filename)
            FileOutputStream(file).use { fileOutputStream: FileOutputStream ->
                fileOutputStream.write(fileData)
            }
            // Called after the output stream is closed, so file.length() reports the fully written
            // size.
            downloadService(file, mimeType, context = context)
        }

        private fun resolveInsideFolder(folder: File?, filename: String): File {
            // Canonical paths resolve ".." and symlinks. The trailing separator stops a sibling
            // such as "FileStorage2" from matching "FileStorage". If folder is null, the base is
            // the canonical working directory.
            val basePath: String = (folder ?: File("")).canonicalPath
            val prefix: String =
                if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            val file = File(folder, filename)
            if (!file.canonicalPath.startsWith(prefix))
                throw IOException("Недопустимое имя файла: $filename")
            return file
        }

        private fun downloadService(file: File, mimeType: String, context: Context){
            val downloadManager: DownloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Registers the existing file as a finished download, with the file name as both title
            // and description, media scanning allowed and a notification shown.
            downloadManager.addCompletedDownload(
                file.name,
                file.name,
                true,
                mimeType,
                file.absolutePath,
                file.length(),
                true
            )
            Toast.makeText(
                context,
                context.getString(R.string.file_load_success),
                Toast.LENGTH_LONG
            ).show()
        }

        /**
         * Decodes in two passes: the first reads only the dimensions, the second decodes a
         * subsampled bitmap. For a 4000×3000 photo and a 720×720 target, inSampleSize = min(5, 4)
         * = 4.
         */
        private fun getResizedBitmap(file: File, targetW: Int, targetH: Int): Bitmap {
            return BitmapFactory.Options().run {
                val filePath: String = file.absolutePath
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(filePath, this)
                val photoW: Int = outWidth
                val photoH: Int = outHeight
                inSampleSize = min(photoW / targetW, photoH / targetH)
                inJustDecodeBounds = false
                // The decoded bitmap is kept in inBitmap and paired with the file, so preparePhoto
                // can read the same file's EXIF orientation.
                inBitmap = BitmapFactory.decodeFile(filePath, this)
                inBitmap!! to file
            }.let { (result: Bitmap, file: File) -> preparePhoto(result, file) }
        }

        private fun preparePhoto(bitmap: Bitmap, file: File): Bitmap {
            val exifInterface: ExifInterface = ExifInterface(file.absolutePath)
            // EXIF orientation 6, 3 and 8 map to 90°, 180° and 270° rotations; any other value,
            // including the default 0, returns the bitmap unchanged.
            return when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                6 -> rotateImage(bitmap, 90.0f)
                3 -> rotateImage(bitmap, 180.0f)
                8 -> rotateImage(bitmap, 270.0f)
                else -> bitmap
            }
        }
        private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
            // Creates a new bitmap through the rotation matrix with filtering on; 90° and 270°
            // swap width and height.
            return Matrix()
                .run {
                    postRotate(angle)
                    source to this
                }.let { (source: Bitmap, matrix: Matrix?) ->
                    Bitmap.createBitmap(
                        source,
                        0,
                        0,
                        source.width,
                        source.height,
                        matrix,
                        true
                    )
                }
        }

        /**
         * The OK button has a null listener, so it only dismisses. The blur is applied after
         * show() returns.
         */
        private fun showErrorMessage(message: String, context: Context){
            val dialog: AlertDialog =
                MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            dialog.makeBlurBackgroundBehindDialog()
        }

        /**
         * Returns null only when FileIsEmptyException is caught, after an error dialog.
         * Unsupported MIME types, oversize files, missing data and I/O errors propagate to the
         * caller.
         */
        @Synchronized
        fun getFile(selectedfile: Uri, context: Context, requestCode: Int): FileData? {

            val filenameColumn: Array<String> = arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME)

            val mimeTypeColumn: Array<String> = arrayOf(MediaStore.Files.FileColumns.MIME_TYPE)

            // Reads the column from the cursor's current row, which the queries below set with
            // moveToFirst.
            fun getColumnValueOrNull(column: String, cursor: Cursor): String? =
                cursor.getColumnIndex(column)
                    .let { index: Int ->
                        if (!cursor.isNull(index))
                            cursor.getString(index)
                        else null
                    }

            try {
                // Name and MIME type come from two separate queries, and use closes each cursor
                // after reading.
                val filenameCursor: Cursor? = context.contentResolver?.query(
                    selectedfile, filenameColumn, null, null, null)
                    .also { cursor: Cursor? -> cursor?.moveToFirst() }
                filePath = filenameCursor?.use { getColumnValueOrNull(filenameColumn[0], it) }
                Log.i("File path", filePath.toString())

                val mimeTypeCursor: Cursor? = context.contentResolver?.query(
                    selectedfile, mimeTypeColumn,null, null, null)
                    .also { cursor: Cursor? -> cursor?.moveToFirst() }
                mimeType = mimeTypeCursor?.use { getColumnValueOrNull(mimeTypeColumn[0], it) }
                Log.i("File mime-type", mimeType.toString())

                // The resource array holds only strings, so a null mimeType is always rejected
                // here.
                if (mimeType !in context.resources.getStringArray(R.array.mime_types))
                    throw UnsupportedMimeTypeException("Формат файла ${
                        filePath.toString()} не поддерживается")

                // The size is checked before opening the content stream, so oversize files are
                // never read.
                if (selectedfile.length(context.contentResolver) / 1024 > MAX_FILE_SIZE)
                    throw FileSizeExceededException("Размер файла ${
                        filePath.toString()} превышает 10 мб.")

                // Reset so that a null stream cannot return the previous call's bytes; the null
                // check below then throws instead.
                fileBytes = null
                context.contentResolver?.openInputStream(selectedfile)
                    ?.let { it: InputStream ->
                        it as? BufferedInputStream ?: BufferedInputStream(it)
                    }?.let { stream -> readContentOfFile(stream, requestCode) }

                // If any of the three values is missing, no partial FileData is returned.
                if (filePath == null || mimeType == null || fileBytes == null)
                    throw NullPointerException(
                        "Не удалось получить данные файла"
                    )
                else return FileData(
                    filePath,
                    mimeType,
                    fileBytes
                )
            } catch (e: FileIsEmptyException){
                showErrorMessage(
                    context.getString(R.string.file_is_empty_error),
                    context
                )
                e.printStackTrace()
            }
            return null
        }

        /**
         * Each URI goes through getFile; null results are skipped and not counted. The total is
         * checked only after every file is loaded, so six files of 9000 each (54,000 > 51,200)
         * throw even though each passes alone.
         */
        @Throws(FileSizeExceededException::class)
        fun getFiles(files: List<Uri>, context: Context, requestCode: Int)
        : List<FileData> =
            mutableListOf<FileData>().apply {
                var size = 0L
                files.forEach { file: Uri ->
                    getFile(file, context = context, requestCode)?.let { fileData: FileData ->
                        add(fileData)
                        // Queries the length a second time through the ContentResolver instead of
                        // using the loaded byte count.
                        size += file.length(context.contentResolver) / 1024
                    }
                }
                if (size > MAX_ATTACHMENTS_SIZE)
                    throw FileSizeExceededException("Совокупный размер файлов" +
                            " превышает 50 Мб.")
            }

        /**
         * Can throw IOException when the record's file name resolves outside the storage folder.
         */
        fun saveFile(content: FileRecord, mimeType: String, context: Context) {
            createFile(
                fileData = content.byteArray,
                filename = content.fileName,
                mimeType = mimeType,
                context = context
            )
        }

        /**
         * Defaults give a JPEG that fits within 720×720 at quality 100; the name comes from
         * MCCDate.photoDate().
         */
        fun savePhoto(file: File,
                      format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
                      targetW: Int = 720, targetH: Int = 720, quality: Int = 100
                      ): FileData {
            return compress(file, targetW, targetH, format, quality)
                .let { compressed: ByteArrayOutputStream ->
                FileData(
                    filePath = "PHOTO_${MCCDate.photoDate()}.jpg",
                    mimeType = "image/jpg",
                    fileBytes = compressed.toByteArray()
                )
            }
        }

        /**
         * Returns the open output stream, which callers turn into a ByteArray. readContentOfFile
         * relies on these defaults.
         */
        private fun compress(
            file: File,
            targetW: Int = 720,
            targetH: Int = 720,
            compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
            quality: Int = 100,
        ): ByteArrayOutputStream {

            val stream: ByteArrayOutputStream = ByteArrayOutputStream()
            getResizedBitmap(file, targetW, targetH)
                .compress(compressFormat, quality, stream)
            return stream
        }

        @Throws(IOException::class)
        fun createImageFile(context: Context): File {
            // createTempFile adds random characters between prefix and suffix, so names are
            // unique; the !! throws when the external Pictures directory is unavailable.
            return File.createTempFile(
                "PHOTO_${MCCDate.photoDate()!!}",
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            )
        }

        /**
         * The comparisons are strict and the divisions are whole numbers: 1024 gives "1024 b",
         * 1536 gives "1 Kb", 1048576 gives "1024 Kb".
         */
        fun formatFileSize(byteSize: Long): String =
            when {
                byteSize > 1024 * 1024 -> "${byteSize / (1024 * 1024)} Mb"
                byteSize > 1024 -> "${byteSize / 1024} Kb"
                else -> "$byteSize b"
        }
    }
}
