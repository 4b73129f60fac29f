/*
 * Creates MCCPreferences from a Context. get asks the provider for a Context on every call and
 * passes it to newInstance, which runs the constructor.
 */
package mk.mcc.android.application;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MCCPreferences_Factory implements Factory<MCCPreferences> {
  private final Provider<Context> contextProvider;

  public MCCPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MCCPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static MCCPreferences_Factory create(Provider<Context> contextProvider) {
    return new MCCPreferences_Factory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can build an instance without a provider.
   */
  public static MCCPreferences newInstance(Context context) {
    return new MCCPreferences(context);
  }
}
