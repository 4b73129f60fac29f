/*
 * Wraps the IncidentAttachmentsViewModel key string in a Dagger Factory. create() returns one
 * shared instance, and get() and the static provide() both yield what KeyModule.provide() returns.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method causes a NullPointerException here instead of a null entry in
    // the set.
    return Preconditions.checkNotNullFromProvides(IncidentAttachmentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first call to create(), so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
