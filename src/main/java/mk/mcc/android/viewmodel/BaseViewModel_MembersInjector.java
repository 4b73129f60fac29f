/*
 * Sets the two injected fields of a BaseViewModel, mPreferences and mLoginModel, from Dagger
 * providers. injectMembers takes one value from each provider and passes it to the static inject
 * methods, which the view-model factories and member injectors of this package also call for their
 * subclasses.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public BaseViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new BaseViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // Preferences are set before the login model, and each injection calls get() again.
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMLoginModel(instance, mLoginModelProvider.get());
  }

  public static void injectMPreferences(BaseViewModel instance, MCCPreferences mPreferences) {
    // Writes the field directly, so the field cannot be private in BaseViewModel.
    instance.mPreferences = mPreferences;
  }

  public static void injectMLoginModel(BaseViewModel instance, LoginModel mLoginModel) {
    instance.mLoginModel = mLoginModel;
  }
}
