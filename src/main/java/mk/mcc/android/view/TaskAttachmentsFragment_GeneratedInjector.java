/*
 * Declares one method that injects into a given TaskAttachmentsFragment.
 */
package mk.mcc.android.view;

public interface TaskAttachmentsFragment_GeneratedInjector {
  void injectTaskAttachmentsFragment(TaskAttachmentsFragment taskAttachmentsFragment);
}
