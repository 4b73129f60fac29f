/*
 * Dagger factory for the app version String. get() takes a Context from its provider and passes it
 * to AppModule.INSTANCE.provideAppVersion; nothing is kept, so each get() asks the module again.
 */
package mk.mcc.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppVersionFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppVersionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppVersion(contextProvider.get());
  }

  public static AppModule_ProvideAppVersionFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppVersionFactory(contextProvider);
  }

  public static String provideAppVersion(Context context) {
    // A null version throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppVersion(context));
  }
}
