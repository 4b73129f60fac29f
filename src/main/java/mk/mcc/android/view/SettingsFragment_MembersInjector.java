/*
 * Injects MCCPreferences into a SettingsFragment. The constructor or create keeps a Provider, and
 * injectMembers pulls one value per call and hands it to injectMPreferences, which sets the
 * fragment's mPreferences field.
 */
package mk.mcc.android.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public SettingsFragment_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new SettingsFragment_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  // Static, so a caller that already holds an MCCPreferences can assign it without a Provider.
  public static void injectMPreferences(SettingsFragment instance, MCCPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
