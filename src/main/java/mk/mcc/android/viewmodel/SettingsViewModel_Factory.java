/*
 * Creates SettingsViewModel for Dagger. RootRepository is passed to the constructor, and the
 * preferences and login model inherited from BaseViewModel are then set as fields. create stores
 * the three providers; newInstance is the constructor call alone, without field injection.
 */
package mk.mcc.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public SettingsViewModel_Factory(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  /**
   * Each call builds a new view model and reads every provider once. The base fields arrive only
   * after the constructor finishes, so the constructor cannot use them.
   */
  @Override
  public SettingsViewModel get() {
    SettingsViewModel instance = newInstance(mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static SettingsViewModel_Factory create(Provider<RootRepository> mRepositoryProvider,
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new SettingsViewModel_Factory(mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Result lacks the two base fields until get injects them.
   */
  public static SettingsViewModel newInstance(RootRepository mRepository) {
    return new SettingsViewModel(mRepository);
  }
}
