/*
 * Produces ChatViewModel objects for Dagger. get() builds one through its constructor with a
 * SavedStateHandle and a RootRepository, then sets the preferences and login model declared in
 * BaseViewModel. The four providers are kept from construction and are only asked for values
 * inside get(), so each call builds a new view model.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public ChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public ChatViewModel get() {
    // The constructor runs first and the inherited fields are written only after it returns, so
    // the ChatViewModel constructor cannot rely on those fields being injected yet.
    ChatViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static ChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new ChatViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    // Only constructs the object; the two inherited fields stay unset unless the caller injects
    // them.
    return new ChatViewModel(savedStateHandle, mRepository);
  }
}
