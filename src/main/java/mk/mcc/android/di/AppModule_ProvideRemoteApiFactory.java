/*
 * Dagger factory for the libmcc API, built by AppModule.INSTANCE.provideRemoteApi from a Context
 * and the AppDatabase. Nothing is stored here; create and the constructor both just keep the two
 * providers.
 */
package mk.mcc.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mk.mcc.android.room.AppDatabase;
import mk.mcc.libmcc.API;

public final class AppModule_ProvideRemoteApiFactory implements Factory<API> {
  private final Provider<Context> contextProvider;
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideRemoteApiFactory(Provider<Context> contextProvider, Provider<AppDatabase> dbProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public API get() {
    // Both providers are asked again on each call, the Context first and then the database.
    return provideRemoteApi(contextProvider.get(), dbProvider.get());
  }

  public static AppModule_ProvideRemoteApiFactory create(Provider<Context> contextProvider, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideRemoteApiFactory(contextProvider, dbProvider);
  }

  public static API provideRemoteApi(Context context, AppDatabase db) {
    // A null API throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteApi(context, db));
  }
}
