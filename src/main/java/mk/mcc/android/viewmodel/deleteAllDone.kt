/*
 * Marks delete-all as successful in the screen state, then reloads the attachment list.
 */
package mk.mcc.android.viewmodel

import mk.mcc.android.utils.LoadingState

internal suspend fun TaskAttachmentsViewModel.deleteAllDone() {
	mAttachmentsScreenState.value = TaskAttachmentsViewModel.AttachmentsUploadState.DeleteAllState(LoadingState.SUCCESS)
	loadAttachments()
}
