/*
 * Uploads each file as an attachment record under the parent, posting one result with success
 * names and a failure flag, then on the main dispatcher sets a success state and reloads. Any
 * exception, including a missing file field, sets the error state instead.
 */
package mk.mcc.android.viewmodel

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mk.mcc.android.utils.FileData
import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.uploadFilesBody(
	fileList: List<FileData>,
	parentIncident: String,
) {
	try {
		val attachmentsList = mutableListOf<String>()
		// set to 1 once any upload has failed
		var failures = 0
		for (mFile in fileList) {
			val data = mFile?.fileBytes!!
			val path = mFile.filePath!!
			val mimeType = mFile.mimeType!!
			val result = createAttachmentRecord(parentIncident, data, path, mimeType)

			// Only return code 0 counts as success; the saved name is preferred over the local
			// path.
			if (result?.returnCode != null && result.returnCode == 0) {
				attachmentsList.add(result.attachment?.name ?: mFile.filePath!!)
			} else {
				failures = 1
			}
		}
		uploadFilesResult.postValue(MultipleAttachment(failures, attachmentsList))
		withContext(Dispatchers.Main) {
			mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.UploadFilesState(LoadingState.SUCCESS)
			loadAttachments()
		}
	} catch (ex: Exception) {
		setViewState(ex, "Upload files error", TaskAttachmentsViewModel.AttachmentsUploadState.UploadFilesState(LoadingState.ERROR))
		Log.e("uploadFilesResult", ex.message ?: "unknown error")
	}
}
