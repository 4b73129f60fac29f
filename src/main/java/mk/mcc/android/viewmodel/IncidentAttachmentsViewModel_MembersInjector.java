/*
 * Sets the preferences and login model on an IncidentAttachmentsViewModel that has already been
 * constructed. injectMembers touches only the two fields inherited from BaseViewModel and
 * delegates to BaseViewModel_MembersInjector's static methods, asking each stored provider for a
 * value every time it runs.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class IncidentAttachmentsViewModel_MembersInjector implements MembersInjector<IncidentAttachmentsViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentAttachmentsViewModel_MembersInjector(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<IncidentAttachmentsViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new IncidentAttachmentsViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(IncidentAttachmentsViewModel instance) {
    // The order is preferences first, then the login model, the same as in the base injector.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
