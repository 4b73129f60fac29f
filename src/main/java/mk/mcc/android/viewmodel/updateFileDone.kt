/*
 * Marks a file update as successful, then reloads attachments to show the change.
 */
package mk.mcc.android.viewmodel

import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.updateFileDone() {
	mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.UpdateFileState(LoadingState.SUCCESS)
	loadAttachments()
}
