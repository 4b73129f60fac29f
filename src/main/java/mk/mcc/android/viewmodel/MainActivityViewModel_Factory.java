/*
 * Produces MainActivityViewModel for Dagger. A String passed as mAppVersion and a RootRepository
 * go to the constructor, and the preferences and login model from BaseViewModel are then injected
 * as fields. create holds the four providers; newInstance is the plain constructor call.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Plain String provider, so the value depends on whatever String binding the graph supplies.
   */
  private final Provider<String> mAppVersionProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public MainActivityViewModel_Factory(Provider<String> mAppVersionProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mAppVersionProvider = mAppVersionProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  /**
   * Every call yields a new instance and reads each provider once. Field injection follows
   * construction, so the constructor cannot touch mPreferences or mLoginModel.
   */
  @Override
  public MainActivityViewModel get() {
    MainActivityViewModel instance = newInstance(mAppVersionProvider.get(), mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static MainActivityViewModel_Factory create(Provider<String> mAppVersionProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new MainActivityViewModel_Factory(mAppVersionProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Returned object has no preferences or login model until get injects them.
   */
  public static MainActivityViewModel newInstance(String mAppVersion, RootRepository mRepository) {
    return new MainActivityViewModel(mAppVersion, mRepository);
  }
}
