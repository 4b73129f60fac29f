/*
 * Fills the injected fields of a ChatViewModel that has already been constructed. injectMembers
 * sets only the two fields inherited from BaseViewModel and delegates to that class's static
 * injectors, taking one value from each provider per call.
 */
package mk.mcc.android.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public ChatViewModel_MembersInjector(Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<MCCPreferences> mPreferencesProvider, Provider<LoginModel> mLoginModelProvider) {
    return new ChatViewModel_MembersInjector(mPreferencesProvider, mLoginModelProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    // Keeps the base injector's order, preferences first and then the login model.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
  }
}
