/*
 * Fills in the inherited BaseViewModel fields of an existing IncidentDetailViewModel, namely the
 * preferences and the login model. Each value is taken from its Provider when injectMembers is
 * called, not when the injector is built.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class IncidentDetailViewModel_MembersInjector implements MembersInjector<IncidentDetailViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentDetailViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<IncidentDetailViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new IncidentDetailViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  /**
   * Providers are queried on every call, so repeated injection may hand out new objects unless the
   * bindings are scoped. The order is preferences, then login model, both written through the
   * BaseViewModel_MembersInjector static setters.
   */
  @Override
  public void injectMembers(IncidentDetailViewModel instance) {
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
