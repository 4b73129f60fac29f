/*
 * Supplies MCCPreferences to an IncidentChatFragment by writing its mPreferences field. A Provider
 * is captured at construction. Each injectMembers call asks it for a value and assigns it through
 * the static helper.
 */
package mk.mcc.android.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IncidentChatFragment_MembersInjector implements MembersInjector<IncidentChatFragment> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  public IncidentChatFragment_MembersInjector(Provider<MCCPreferences> mPreferencesProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<IncidentChatFragment> create(
      Provider<MCCPreferences> mPreferencesProvider) {
    return new IncidentChatFragment_MembersInjector(mPreferencesProvider);
  }

  @Override
  public void injectMembers(IncidentChatFragment instance) {
    // Asks the provider on each call; whether every fragment gets one shared instance depends on
    // how the provider is bound.
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  @InjectedFieldSignature("mk.mcc.android.view.IncidentChatFragment.mPreferences")
  public static void injectMPreferences(IncidentChatFragment instance, MCCPreferences mPreferences) {
    // Writes the field directly, so mPreferences must stay accessible from this package.
    instance.mPreferences = mPreferences;
  }
}
