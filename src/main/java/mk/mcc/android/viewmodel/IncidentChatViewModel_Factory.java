/*
 * Builds IncidentChatViewModel objects for Dagger. get() calls the constructor with a
 * SavedStateHandle and a RootRepository taken from their providers, then injects the preferences
 * and login model fields that come from BaseViewModel. The providers are only stored by the
 * constructor and queried in get(), so every call returns a new view model.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class IncidentChatViewModel_Factory implements Factory<IncidentChatViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public IncidentChatViewModel get() {
    // Construction precedes field injection, so the IncidentChatViewModel constructor runs before
    // the two inherited fields are set and cannot use them.
    IncidentChatViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    // Delegates to BaseViewModel's static injectors so the inherited fields are set in the same
    // order as elsewhere.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static IncidentChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new IncidentChatViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  public static IncidentChatViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    // A plain constructor call; no fields are injected here.
    return new IncidentChatViewModel(savedStateHandle, mRepository);
  }
}
