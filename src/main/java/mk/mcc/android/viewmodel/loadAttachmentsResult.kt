/*
 * Flags no attachments when the result is null or empty, then clears loading.
 */
package mk.mcc.android.viewmodel

internal suspend fun TaskAttachmentsViewModel.loadAttachmentsResult() {
	noAttachments.value = attachmentsListResult.value.isNullOrEmpty()
	attachmentsIsLoading.value = false
}
