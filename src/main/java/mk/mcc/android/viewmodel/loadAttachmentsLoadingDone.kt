/*
 * Clears the attachments loading flag without touching the list or empty state.
 */
package mk.mcc.android.viewmodel

internal suspend fun TaskAttachmentsViewModel.loadAttachmentsLoadingDone() {
	attachmentsIsLoading.value = false
}
