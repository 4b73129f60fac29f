/*
 * Marks the multi-file upload as successful, then reloads the attachment list.
 */
package mk.mcc.android.viewmodel

import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.uploadFilesDone() {
	mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.UploadFilesState(LoadingState.SUCCESS)
	loadAttachments()
}
