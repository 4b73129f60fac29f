/*
 * Sets the preferences and login model that MainActivityViewModel inherits from BaseViewModel on
 * an instance that already exists. Each value is fetched from its Provider at injection time.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public MainActivityViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new MainActivityViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Both providers are asked again on each call, so object sharing depends on scoping. Preferences
   * is assigned before the login model, through BaseViewModel_MembersInjector.
   */
  @Override
  public void injectMembers(MainActivityViewModel instance) {
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
