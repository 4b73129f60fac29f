/*
 * Injects the preferences and login model into a FilterViewModel after its construction.
 * injectMembers forwards to the static injectors of BaseViewModel_MembersInjector and draws one
 * value from each stored provider every time it runs.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class FilterViewModel_MembersInjector implements MembersInjector<FilterViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public FilterViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<FilterViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new FilterViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(FilterViewModel instance) {
    // Same order as the base injector: preferences first, then the login model.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
