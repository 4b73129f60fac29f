/*
 * Declares one method that injects into a given TaskCloseFragment.
 */
package mk.mcc.android.view;

public interface TaskCloseFragment_GeneratedInjector {
  void injectTaskCloseFragment(TaskCloseFragment taskCloseFragment);
}
