/*
 * Fills a LoginFragment's mPreferences field from a Dagger Provider. create or the constructor
 * stores the provider, and each injectMembers call fetches a value and assigns it through the
 * static injectMPreferences.
 */
package mk.mcc.android.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public LoginFragment_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new LoginFragment_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  // Assigns the field directly, so mPreferences must not be private for this class to reach it.
  public static void injectMPreferences(LoginFragment instance, MCCPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
