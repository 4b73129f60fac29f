/*
 * Exposes KeyModule's class-name string for IncidentDetailViewModel as a Dagger Factory. get
 * delegates to the static provide, and create returns a single shared instance.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide would raise an exception here rather than reach the set
    // multibinding.
    return Preconditions.checkNotNullFromProvides(IncidentDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, on the first call to create, and exactly once, by
   * class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
