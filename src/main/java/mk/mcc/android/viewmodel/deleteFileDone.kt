/*
 * Marks a single-file delete as successful, then reloads attachments so the list reflects it.
 */
package mk.mcc.android.viewmodel

import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.deleteFileDone() {
	mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.DeleteFileState(LoadingState.SUCCESS)
	loadAttachments()
}
