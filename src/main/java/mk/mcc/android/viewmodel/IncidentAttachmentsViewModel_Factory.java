/*
 * Constructs IncidentAttachmentsViewModel objects for Dagger. get() first passes a
 * SavedStateHandle and a RootRepository to the constructor, then sets the preferences and login
 * model that the class inherits from BaseViewModel. The four providers are saved by the
 * constructor and queried only within get(), so each call yields a separate, fully wired view
 * model.
 */
package mk.mcc.android.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import mk.mcc.android.application.MCCPreferences;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;

public final class IncidentAttachmentsViewModel_Factory implements Factory<IncidentAttachmentsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RootRepository> mRepositoryProvider;

  private final Provider<MCCPreferences> mPreferencesProvider;

  private final Provider<LoginModel> mLoginModelProvider;

  public IncidentAttachmentsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mLoginModelProvider = mLoginModelProvider;
  }

  @Override
  public IncidentAttachmentsViewModel get() {
    // The instance must exist before its fields can be set, so the IncidentAttachmentsViewModel
    // constructor runs without mPreferences and mLoginModel injected yet.
    IncidentAttachmentsViewModel instance = newInstance(savedStateHandleProvider.get(), mRepositoryProvider.get());
    // Uses BaseViewModel's static injectors, so the inherited fields are set the same way as in
    // every other view model here.
    BaseViewModel_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BaseViewModel_MembersInjector.injectMLoginModel(instance, mLoginModelProvider.get());
    return instance;
  }

  public static IncidentAttachmentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RootRepository> mRepositoryProvider, Provider<MCCPreferences> mPreferencesProvider,
      Provider<LoginModel> mLoginModelProvider) {
    return new IncidentAttachmentsViewModel_Factory(savedStateHandleProvider, mRepositoryProvider, mPreferencesProvider, mLoginModelProvider);
  }

  public static IncidentAttachmentsViewModel newInstance(SavedStateHandle savedStateHandle,
      RootRepository mRepository) {
    // Builds the object without injecting any fields.
    return new IncidentAttachmentsViewModel(savedStateHandle, mRepository);
  }
}
