/*
 * Activity result contract that opens a picker for a MIME type with multiple selection allowed,
 * and turns the result into a list of URIs. A cancelled or empty result becomes an empty list.
 */
package mk.mcc.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import java.util.ArrayList

class GetContentFromGallery : ActivityResultContract<String, List<Uri>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent().apply {
            action = Intent.ACTION_PICK
            type = input
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?) : List<Uri> {
        // A cancelled pick or a missing intent yields an empty list rather than null.
        return if (intent == null || resultCode != Activity.RESULT_OK) emptyList()
        else getClipDataUris(intent)
    }

    // Extract the URIs from the ClipData. It will contain multiple URIs as multiple files
    // are selected.
    private fun getClipDataUris(intent: Intent) : List<Uri> {
        // A linked set keeps the first-seen order and drops a URI that appears both as data and in
        // clipData.
        val resultSet = linkedSetOf<Uri>()
        intent.data?.let {
            resultSet.add(it)
        }
        val clipData = intent.clipData
        if (clipData == null && resultSet.isEmpty()) return emptyList()
        else if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                val uri = clipData.getItemAt(i).uri
                if (uri != null) {
                    resultSet.add(uri)
                }
            }
        }
        return resultSet.toMutableList()
    }

    /**
     * A local helper that shadows Kotlin's emptyList and returns a new, mutable ArrayList.
     */
    private fun emptyList(): List<Uri> = ArrayList()
}
