/*
 * Dagger factory for MCCPreferences. get() takes a Context from its provider and passes it to
 * AppModule.INSTANCE.providePreferences; no instance is held, so every call goes back to the
 * module.
 */
package mk.mcc.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

public final class AppModule_ProvidePreferencesFactory implements Factory<MCCPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MCCPreferences get() {
    return providePreferences(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesFactory(contextProvider);
  }

  public static MCCPreferences providePreferences(Context context) {
    // A null result throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferences(context));
  }
}
