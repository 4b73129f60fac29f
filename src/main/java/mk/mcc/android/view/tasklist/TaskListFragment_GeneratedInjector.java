/*
 * Declares the hook a Dagger component uses to inject a TaskListFragment's fields.
 */
package mk.mcc.android.view.tasklist;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface TaskListFragment_GeneratedInjector {
  void injectTaskListFragment(TaskListFragment taskListFragment);
}
