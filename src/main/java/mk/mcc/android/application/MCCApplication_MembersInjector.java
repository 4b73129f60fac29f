/*
 * Fills MCCApplication's mPreferences field. injectMembers takes one MCCPreferences from the
 * stored provider on each call and passes it to the static setter.
 */
package mk.mcc.android.application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MCCApplication_MembersInjector implements MembersInjector<MCCApplication> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public MCCApplication_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<MCCApplication> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new MCCApplication_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(MCCApplication instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  public static void injectMPreferences(MCCApplication instance, MCCPreferences mPreferences) {
    // A plain field assignment, so mPreferences cannot be private; because the method is static,
    // it can be called without an injector instance.
    instance.mPreferences = mPreferences;
  }
}
