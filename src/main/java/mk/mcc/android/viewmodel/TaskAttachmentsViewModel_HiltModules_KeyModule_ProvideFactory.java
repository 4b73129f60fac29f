/*
 * Exposes the class-name string from KeyModule.provide() as a Factory of String, checking that it
 * is non-null on every call; create() returns one shared instance.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaskAttachmentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this nested class only on first access, so the single factory instance is
   * created lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
