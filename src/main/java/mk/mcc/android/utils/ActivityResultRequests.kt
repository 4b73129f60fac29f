package mk.mcc.android.utils

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Each launcher must be registered before the fragment is created, for example as a field
 * initializer; launching it later hands the result to onResult.
 */
fun buildSelectMultipleContentRequest(
    caller: Fragment,
    onResult: ((files: List<Uri>) -> Unit),
): ActivityResultLauncher<String> =
    caller.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { files ->
        onResult(files)
    }

/**
 * The Uri is null when the pick is cancelled.
 */
fun buildGetContentRequest(
    caller: Fragment,
    onResult: ((uri: Uri?) -> Unit),
): ActivityResultLauncher<String> =
    caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onResult(uri)
    }

/**
 * Launched with the Uri the camera writes to; the result tells whether a picture was saved there.
 */
fun buildTakePhotoRequest(
    caller: Fragment,
    onResult: ((taken: Boolean) -> Unit),
): ActivityResultLauncher<Uri> =
    caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        onResult(taken)
    }

/**
 * Launched with a MIME type; the gallery gives one or more pictures, an empty list when cancelled.
 */
fun buildGalleryPickRequest(
    caller: Fragment,
    onResult: ((pictures: List<Uri>) -> Unit),
): ActivityResultLauncher<String> =
    caller.registerForActivityResult(GetContentFromGallery()) { pictures ->
        onResult(pictures)
    }
