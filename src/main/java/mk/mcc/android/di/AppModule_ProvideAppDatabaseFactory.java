package mk.mcc.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mk.mcc.android.room.AppDatabase;

/**
 * Dagger factory for AppDatabase. get() takes a Context from its provider and hands it to
 * AppModule.INSTANCE.provideAppDatabase; no instance is kept here, so each call builds again.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(Provider<Context> appProvider) {
    return new AppModule_ProvideAppDatabaseFactory(appProvider);
  }

  public static AppDatabase provideAppDatabase(Context app) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(app));
  }
}
