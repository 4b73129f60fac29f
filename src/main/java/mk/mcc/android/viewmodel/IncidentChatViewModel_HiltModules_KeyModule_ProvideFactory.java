/*
 * Wraps KeyModule's class-name string as a Dagger Factory. get and the static provide both call
 * KeyModule.provide, and create returns one shared instance.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(IncidentChatViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, once, under JVM
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
