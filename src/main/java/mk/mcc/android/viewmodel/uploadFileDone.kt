/*
 * Marks a single-file upload as successful, then reloads the attachment list.
 */
package mk.mcc.android.viewmodel

import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.uploadFileDone() {
	mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.UploadFileState(LoadingState.SUCCESS)
	loadAttachments()
}
