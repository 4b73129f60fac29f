/*
 * Dagger factory for LoginModel, built by AppModule.INSTANCE.provideLoginModel from the
 * AppDatabase and the MCCPreferences. Nothing is kept between calls, and the component can call
 * the static provideLoginModel directly instead of going through get().
 */
package mk.mcc.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.room.AppDatabase;

public final class AppModule_ProvideLoginModelFactory implements Factory<LoginModel> {
  private final Provider<AppDatabase> appDatabaseProvider;
  private final Provider<MCCPreferences> preferencesProvider;

  public AppModule_ProvideLoginModelFactory(Provider<AppDatabase> appDatabaseProvider, Provider<MCCPreferences> preferencesProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginModel get() {
    // Both providers are resolved anew on each call, the database first and then the preferences.
    return provideLoginModel(appDatabaseProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvideLoginModelFactory create(Provider<AppDatabase> appDatabaseProvider, Provider<MCCPreferences> preferencesProvider) {
    return new AppModule_ProvideLoginModelFactory(appDatabaseProvider, preferencesProvider);
  }

  public static LoginModel provideLoginModel(AppDatabase appDatabase, MCCPreferences preferences) {
    // A null model throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginModel(appDatabase, preferences));
  }
}
