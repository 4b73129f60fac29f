/*
 * Supplies a MainActivity with its MCCPreferences. The stored Provider is queried once per
 * injectMembers call, and injectMPreferences assigns the result to the activity's mPreferences
 * field.
 */
package mk.mcc.android.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public MainActivity_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new MainActivity_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs on every injection, so whether activities share one MCCPreferences depends on how
    // the provider is scoped.
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMPreferences(MainActivity instance, MCCPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
