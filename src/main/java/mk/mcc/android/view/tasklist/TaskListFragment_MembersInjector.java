/*
 * Fills the injected field of a TaskListFragment through Dagger. The constructor and create both
 * take a provider of MCCPreferences, and each injectMembers call takes one value from it and
 * writes it straight into the fragment's mPreferences field.
 */
package mk.mcc.android.view.tasklist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public TaskListFragment_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new TaskListFragment_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // Asks the provider on every call, so whether fragments share one instance depends on the
    // provider's scope.
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  @InjectedFieldSignature("mk.mcc.android.view.tasklist.TaskListFragment.mPreferences")
  public static void injectMPreferences(TaskListFragment instance, MCCPreferences mPreferences) {
    // Writes the field directly, so mPreferences must not be private and stays unset until
    // injection runs.
    instance.mPreferences = mPreferences;
  }
}
