/*
 * Sets the two fields that IncidentChatViewModel inherits from BaseViewModel, the preferences and
 * the login model, on an instance that is already constructed. Each value is pulled from its
 * Provider at the moment injectMembers runs.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class IncidentChatViewModel_MembersInjector implements MembersInjector<IncidentChatViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentChatViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<IncidentChatViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new IncidentChatViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Every call asks both providers again, so whether instances are shared depends on how those
   * bindings are scoped. Preferences is set first, then the login model, each through the
   * BaseViewModel_MembersInjector helpers.
   */
  @Override
  public void injectMembers(IncidentChatViewModel instance) {
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
