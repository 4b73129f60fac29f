/*
 * Hilt entry point installed in FragmentComponent; the component's implementation of its single
 * method supplies dependencies to a TaskDetailsFragment instance.
 */
package mk.mcc.android.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskDetailsFragment_GeneratedInjector {
  void injectTaskDetailsFragment(TaskDetailsFragment taskDetailsFragment);
}
