/*
 * Dagger factory for RootRepository, built by AppModule.INSTANCE.provideRootModel from the
 * AppDatabase, the API and the LoginModel. No result is cached here. Whether those three inputs
 * are shared depends on their own providers, which this class only forwards.
 */
package mk.mcc.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;
import mk.mcc.android.room.AppDatabase;
import mk.mcc.libmcc.API;

public final class AppModule_ProvideRootModelFactory implements Factory<RootRepository> {
  private final Provider<AppDatabase> appDbProvider;
  private final Provider<API> apiProvider;
  private final Provider<LoginModel> loginModelProvider;

  public AppModule_ProvideRootModelFactory(Provider<AppDatabase> appDbProvider, Provider<API> apiProvider, Provider<LoginModel> loginModelProvider) {
    this.appDbProvider = appDbProvider;
    this.apiProvider = apiProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public RootRepository get() {
    // All three providers are resolved on each call, in the order database, API, login model.
    return provideRootModel(appDbProvider.get(), apiProvider.get(), loginModelProvider.get());
  }

  public static AppModule_ProvideRootModelFactory create(Provider<AppDatabase> appDbProvider, Provider<API> apiProvider, Provider<LoginModel> loginModelProvider) {
    // Builds the same factory as the constructor; the component can use either.
    return new AppModule_ProvideRootModelFactory(appDbProvider, apiProvider, loginModelProvider);
  }

  public static RootRepository provideRootModel(AppDatabase appDb, API api, LoginModel loginModel) {
    // A null repository throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootModel(appDb, api, loginModel));
  }
}
