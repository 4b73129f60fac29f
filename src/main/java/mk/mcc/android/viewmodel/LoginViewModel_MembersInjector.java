/*
 * Injects the BaseViewModel fields of a LoginViewModel that has already been built, the
 * preferences and the login model. Each value is taken from its Provider when injectMembers runs.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public LoginViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new LoginViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Both providers are consulted on every call, so shared or new instances follow the bindings'
   * scoping. Preferences is written before the login model, through the
   * BaseViewModel_MembersInjector helpers.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
